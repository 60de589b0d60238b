/*
 * Records one reward event as a Long date value and its diamond count.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class PremiumHistoryInfo(
        val rewardedDate: Long,
        val rewardDiamonds: Long
) : Serializable
