/*
 * Serializable chat room summary: users, last read position, room type and optional last message.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ListedChatRoom(
    val id: String,
    val users: List<ListedChatRoomUser>,
    val lastReadPos: Long,
    val roomType: String,
    val lastMessage: ChatMessage? = null
) : Serializable
