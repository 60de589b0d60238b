/*
 * Serializable broker event for a consumed live boost, carrying the consumer, their participant
 * ID, room ranking, boost status and product.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveBoostConsumedBrokerEvent(
    val type: String,
    val consumer: SimpleUserInfo,
    val consumerParticipantId: String,
    val liveRoomRanking: LiveRoomRankingInfo,
    val liveBoostStatus: LiveBoostStatusInfo,
    val liveBoostProduct: LiveBoostProductInfo
) : Serializable {
    companion object {
        /**
         * String equal to the class's own simple name.
         */
        const val TYPE = "LiveBoostConsumedBrokerEvent"
    }
}
