/*
 * Serializable broker event carrying a type string and the host's participant info after a ranking
 * change.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomHostRankingChangedBrokerEvent(
    val type: String,
    val hostParticipantInfo: LiveRoomParticipantInfo,
) : Serializable {
    companion object {
        const val TYPE = "LiveRoomHostRankingChangedBrokerEventV1"
    }
}
