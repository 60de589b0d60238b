/*
 * Serializable event carrying a chat room id and the view of the user who joined, tagged with a
 * type string.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ChatRoomUserJoinedBrokerEvent(
    val type: String,
    val chatRoomId: String,
    val joiner : ChatUserView
) : Serializable {
    companion object {
        const val TYPE = "ChatRoomUserJoinedBrokerEvent"
    }
}
