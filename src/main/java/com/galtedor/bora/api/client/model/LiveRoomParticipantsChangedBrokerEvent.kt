/*
 * Serializable payload for a change in a live room's participants: the new total, whether to show
 * an entrance message, optional lists of comers, leavers and dismissals, and who issued a
 * dismissal.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomParticipantsChangedBrokerEvent(
        val type: String,
        val total: Int,
        val showEntranceMessage: Boolean,
        val comers : List<LiveRoomParticipantInfo>? = null,
        val leavers : List<LiveRoomParticipantInfo>? = null,
        val dismissals : List<LiveRoomParticipantInfo>? = null,
        val dismissedBy: String? = null,
        val dismissalIssuer: LiveRoomParticipantInfo? = null
) : Serializable {

    companion object {
        const val TYPE = "LiveRoomParticipantsChangedBrokerEvent"
        const val DISMISSED_BY_AGENT = "AGENT"
        const val DISMISSED_BY_HOST = "HOST"
        const val DISMISSED_BY_MANAGER = "MANAGER"
    }
}
