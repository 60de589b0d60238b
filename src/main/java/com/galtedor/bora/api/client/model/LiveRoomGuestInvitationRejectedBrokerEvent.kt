/*
 * Broker event payload: a participant rejected a guest invitation in a room, with the resulting
 * invitation status.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomGuestInvitationRejectedBrokerEvent(
    val type: String,
    val roomId: Long,
    val participant: LiveRoomParticipantInfo,
    val invitationStatus: LiveRoomGuestInvitationStatusInfo
) : Serializable {
    companion object {
        /**
         * Type name ends in the same version suffix as the canceled event's.
         */
        const val TYPE = "LiveRoomGuestInvitationRejectedBrokerEventV1"
    }
}
