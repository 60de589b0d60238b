/*
 * Serializable event reporting a read position in a chat room; the reading user's id defaults to
 * null when omitted.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ChatRoomUserReadBrokerEvent(
    val type: String,
    val chatRoomId: String,
    val lastReadPos: Long,
    val userId: Long? = null
) : Serializable {

    companion object {
        const val TYPE = "ChatRoomUserReadBrokerEvent"
    }

}
