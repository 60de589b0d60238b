/*
 * Describes one chat room with its users, type, status and an optional creator id that defaults to
 * null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ChatRoomResponse(
    val id: String,
    val users: List<ChatUserView>,
    val roomType: String,
    val roomStatus: String,
    val creatorId: Long? = null
) : Serializable {
    /**
     * roomType and roomStatus are plain strings rather than enums, so nothing limits them to these
     * named values.
     */
    companion object {
        const val CHAT_ROOM_NORMAL: String = "NORMAL"
        const val CHAT_ROOM_DIRECT: String = "DIRECT"
        const val CHAT_ROOM_CLOSED: String = "CLOSED"
    }
}
