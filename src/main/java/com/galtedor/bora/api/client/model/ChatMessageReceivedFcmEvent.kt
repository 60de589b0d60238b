/*
 * Holds the title, body, deep link and icon of a push notification for a received chat message.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ChatMessageReceivedFcmEvent(
    val messageId: String,
    val type: String,
    val title: String,
    val body: String,
    val deepLink: String,
    val iconUrl: String
) : Serializable {
    companion object {
        /**
         * Expected value of the type field; it differs from the broker event's TYPE string.
         */
        const val TYPE: String = "ChatMessageReceivedFcmEvent"
    }
}
