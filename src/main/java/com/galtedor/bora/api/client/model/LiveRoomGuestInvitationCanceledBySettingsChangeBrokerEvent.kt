/*
 * Broker event payload listing the participants whose guest invitations a room settings change
 * canceled, with the resulting invitation status.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomGuestInvitationCanceledBySettingsChangeBrokerEvent(
    val type: String,
    val roomId: Long,
    val canceledParticipants: List<LiveRoomParticipantInfo>,
    val invitationStatus: LiveRoomGuestInvitationStatusInfo
) : Serializable {
    companion object {
        const val TYPE = "LiveRoomGuestInvitationCanceledBySettingsChangeBrokerEvent"
    }
}
