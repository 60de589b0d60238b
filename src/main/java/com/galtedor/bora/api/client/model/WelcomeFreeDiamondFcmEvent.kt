/*
 * A serializable push payload with a required id, type, title and body.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class WelcomeFreeDiamondFcmEvent(
    val messageId: String,
    val type: String,
    val title: String,
    val body: String
) : Serializable {

    companion object {
        /**
         * Constant that callers can compare with the type field to recognise this event.
         */
        const val TYPE = "WelcomeFreeDiamondFcmEvent"
    }
}
