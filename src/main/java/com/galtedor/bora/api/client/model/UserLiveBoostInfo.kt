package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * Live Boost 소모템 구매 및 사용 정보.
 *
 * @property consumableCount 소모템 보유 갯수.
 * @property liveRoomRanking 라이브 방의 Ranking 정보.
 * @property liveBoostStatus 소모템 사용 가능 상태 정보.
 * @property liveBoostProduct 소모템 판매 정보.
 */
data class UserLiveBoostInfo (
        val consumableCount: Int,
        val liveRoomRanking: LiveRoomRankingInfo,
        val liveBoostStatus: LiveBoostStatusInfo,
        val liveBoostProduct: LiveBoostProductInfo
): Serializable
