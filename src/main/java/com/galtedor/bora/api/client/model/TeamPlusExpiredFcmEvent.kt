/*
 * Serializable data for a Team+ expiry push message, holding a message id, title, body, deep link
 * and icon URL.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class TeamPlusExpiredFcmEvent(
    val type: String,
    val messageId: String,
    val title: String,
    val body: String,
    val deepLink: String,
    val iconUrl: String
) : Serializable {
    companion object {
        /**
         * Fixed name for this event kind; the constructor does not require type to equal it.
         */
        const val TYPE: String = "TeamPlusExpiredFcmEvent"
    }
}
