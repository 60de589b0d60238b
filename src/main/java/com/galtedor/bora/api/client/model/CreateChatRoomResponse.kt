/*
 * Serializable response holding the string id of a created chat room.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class CreateChatRoomResponse(
    val id: String
) : Serializable
