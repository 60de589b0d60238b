/*
 * Serializable wrapper around a list of per-slot invitation update requests.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomGuestInvitationUpdateRequest(
        val invitations: List<LiveRoomGuestInvitationSlotUpdateRequest>
) : Serializable
