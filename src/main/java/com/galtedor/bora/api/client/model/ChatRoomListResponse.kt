/*
 * Wraps a list of chat rooms; unlike the message list, the list is non-nullable.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ChatRoomListResponse(
    val chatRooms: List<ListedChatRoom>
) : Serializable
