/*
 * Serializable broker event listing the participants appointed and the participants dismissed,
 * plus a separate list of manager participant ids given as plain strings.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomManagerChangedBrokerEvent(
    val type: String,
    val appointedParticipants: List<LiveRoomParticipantInfo>,
    val dismissedParticipants: List<LiveRoomParticipantInfo>,
    val managerParticipantIds: List<String>
) : Serializable {
    companion object {
        /**
         * String constant equal to the class name, available for comparison with the type field.
         */
        const val TYPE = "LiveRoomManagerChangedBrokerEvent"
    }
}
