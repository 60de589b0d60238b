/*
 * Holds one premium subscription snapshot: reward totals, status, platform, sequence number,
 * expiry, auto-renew flag, and the current grade alongside all grades. It implements Serializable
 * so it can be passed as a single value.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class PremiumInfo(
    val type: String,
    val activation: Boolean,
    val totalRewardDiamonds: Long,
    val totalRewardStars: Long,
    val status: String,
    val platform: String,
    val sequenceNum: Long,
    val expireAt: Long,
    val autoRenewing: Boolean,
    val grade: PremiumGradeInfo,
    val totalGrades: List<PremiumGradeInfo>
): Serializable {
    /**
     * These are String constants to compare with the status and type fields; nothing in this class
     * checks that those fields hold one of them.
     */
    companion object {
        const val PREMIUM_STATUS_ACTIVE = "PREMIUM_STATUS_ACTIVE"
        const val PREMIUM_STATUS_TEMPORARILY_INACTIVE = "PREMIUM_STATUS_TEMPORARILY_INACTIVE"
        const val PREMIUM_STATUS_CONFIRMED_INACTIVE = "PREMIUM_STATUS_CONFIRMED_INACTIVE"
        const val PREMIUM_TYPE_STANDARD = "STANDARD"
        const val PREMIUM_TYPE_LITE = "LITE"
    }
}
