/*
 * Broker event payload: a guest invitation was canceled by a participant's dismissal, with the
 * resulting invitation status.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomGuestInvitationCanceledByDismissalBrokerEvent(
    val type: String,
    val roomId: Long,
    val participant: LiveRoomParticipantInfo,
    val invitationStatus: LiveRoomGuestInvitationStatusInfo
) : Serializable {
    companion object {
        /**
         * Fixed type name with no version suffix.
         */
        const val TYPE = "LiveRoomGuestInvitationCanceledByDismissalBrokerEvent"
    }
}
