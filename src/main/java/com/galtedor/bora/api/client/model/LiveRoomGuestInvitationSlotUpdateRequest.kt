/*
 * Serializable pair of a slot number and an optional participant id, null by default.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomGuestInvitationSlotUpdateRequest(
        val slot: Int,
        val participantId: String? = null
) : Serializable
