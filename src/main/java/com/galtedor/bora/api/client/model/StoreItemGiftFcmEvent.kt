/*
 * Carries the id, type, title, body and deep link of a store item gift message.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class StoreItemGiftFcmEvent(
    val messageId: String,
    val type: String,
    val title: String,
    val body: String,
    val deepLink: String,
) : Serializable {
    companion object {
        /**
         * Type string that matches this class's simple name.
         */
        const val TYPE = "StoreItemGiftFcmEvent"
    }
}
