/*
 * Serializable event naming a chat room and the numeric id of the user who left it.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ChatRoomUserLeavedBrokerEvent(
    val type: String,
    val chatRoomId: String,
    val leaverId : Long
) : Serializable {

    companion object {
        const val TYPE = "ChatRoomUserLeavedBrokerEvent"
    }

}
