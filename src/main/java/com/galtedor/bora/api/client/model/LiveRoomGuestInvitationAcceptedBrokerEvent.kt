/*
 * Broker event payload: a participant accepted a guest invitation in a room, with the resulting
 * invitation status.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomGuestInvitationAcceptedBrokerEvent(
    val type: String,
    val roomId: Long,
    val participant: LiveRoomParticipantInfo,
    val invitationStatus: LiveRoomGuestInvitationStatusInfo
) : Serializable {
    companion object {
        /**
         * Fixed type name; the constructor does not check the type property against it.
         */
        const val TYPE = "LiveRoomGuestInvitationAcceptedBrokerEvent"
    }
}
