package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * Diamonds is the current balance and accumulatedDiamonds is the lifetime total charged. Both are
 * Long.
 */
data class DiamondChargeResponse(
    // 유저가 보유한 다이아몬드
    val diamonds: Long,
    // 누적 충전 다이아몬드
    val accumulatedDiamonds: Long,
    val transaction: DiamondTransaction,
) : Serializable
