/*
 * Broker event wrapping a live room ranking snapshot.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomRankingChangedBrokerEvent(
    val type: String,
    val liveRoomRanking: LiveRoomRankingInfo
) : Serializable {
    companion object {
        /**
         * Event name expected in the type field.
         */
        const val TYPE = "LiveRoomRankingChangedBrokerEvent"
    }
}
