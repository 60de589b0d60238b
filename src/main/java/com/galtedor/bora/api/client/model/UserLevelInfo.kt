/*
 * Serializable value for a level: current and maximum experience, tier and reward.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class UserLevelInfo(
    val level: Int,
    val exp: Long,
    val maxExp: Long,
    val tier: TierInfo,
    val expReward: ExpRewardInfo
) : Serializable
