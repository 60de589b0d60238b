/*
 * Broker event announcing a new message in the chat room given by chatRoomId.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ChatMessageReceivedBrokerEvent(
    val type: String,
    val chatRoomId: String,
    val message: ChatMessage
) : Serializable {
    companion object {
        /**
         * Expected value of the type field for this event.
         */
        const val TYPE: String = "ChatMessageReceivedBrokerEvent"
    }
}
