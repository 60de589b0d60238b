/*
 * Broker event announcing a newly created chat room in its listed form.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ChatRoomCreatedBrokerEvent(
    val type: String,
    val chatRoom: ListedChatRoom
) : Serializable {
    companion object {
        /**
         * Expected value of the type field for this event.
         */
        const val TYPE: String = "ChatRoomCreatedBrokerEvent"
    }
}
