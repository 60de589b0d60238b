package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * 설정된 리워드 종류별 지급 exp
 */
data class ExpRewardInfo(
        val scaledDailyLiveRoomEntrancePoints: Long,
        val scaledGettingFollowerPoints: Long,
        val scaledBroadcastingTimePointsPerMinute: Long,
        val scaledGuestTimePointsPerMinute: Long,
        val scaledSendingGiftPoints: Long,
        val scaledConsumedDiamondsPoints: Long,
        val scaledReceivingGiftPoints: Long,
        val maxBroadcastingTimePointsPerRoom: Long,
        val maxGuestTimePointsPerGuest: Long
): Serializable
