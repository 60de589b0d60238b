/*
 * Serializable event value holding a room id and one guest invitation, labelled by a type string.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomGuestInvitationRequestedBrokerEvent(
        val type: String,
        val roomId: Long,
        val invitation: LiveRoomGuestInvitationInfo
) : Serializable {
    companion object {
        /**
         * Fixed type string that a type field can be compared against.
         */
        const val TYPE               = "LiveRoomGuestInvitationRequestedBrokerEventV1"
    }
}
