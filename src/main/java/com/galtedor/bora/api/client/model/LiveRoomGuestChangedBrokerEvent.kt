/*
 * Serializable value record of a live room guest change, pairing the publisher slot status with
 * four participant lists split by how guests entered or left.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomGuestChangedBrokerEvent(
    val type: String,
    val publisherSlotStatus: LiveRoomPublisherSlotStatusInfo,
    val enteredByInviteGuests: List<LiveRoomParticipantInfo>,
    val enteredByOpenGuests: List<LiveRoomParticipantInfo>,
    val leftBySelfGuests: List<LiveRoomParticipantInfo>,
    val leftByDismissalGuests: List<LiveRoomParticipantInfo>
) : Serializable {
    companion object {
        /**
         * Fixed type name, separate from the per-instance type field.
         */
        const val TYPE = "LiveRoomGuestChangedBrokerEvent"
    }
}
