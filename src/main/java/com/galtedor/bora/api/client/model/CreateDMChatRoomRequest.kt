/*
 * Serializable request naming, by numeric id, the user invited to a DM chat room.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class CreateDMChatRoomRequest(
    val inviteeId: Long
) : Serializable
