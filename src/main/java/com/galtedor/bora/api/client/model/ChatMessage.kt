/*
 * Serializable chat message: messageType, sentAt and pos are required, while sender, content, user
 * list, joiner and leaver ids default to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ChatMessage(
        val messageType: String,
        val sentAt: Long,
        val pos: Long,
        val senderId: Long? = null,
        val content: String? = null,
        val userIds: List<Long>? = null,
        val joinerId: Long? = null,
        val leaverId: Long? = null
) : Serializable {

    /**
     * Known messageType strings; the constructor accepts any other value too.
     */
    companion object {
        const val CHAT_MESSAGE_ROOM_CREATED = "ROOM_CREATED"
        const val CHAT_MESSAGE_USER_JOINED = "USER_JOINED"
        const val CHAT_MESSAGE_USER_LEAVED = "USER_LEAVED"
        const val CHAT_MESSAGE_TEXT = "TEXT"

    }
}
