/*
 * Groups a grade's type, id, diamond amounts, bonus percentages and minimum sequence number into
 * one Serializable value.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * The last two fields are nullable and default to null, so constructors may omit them.
 */
data class PremiumGradeInfo(
        val type: String,
        val gradeId: Long,
        val originalPeriodicDiamonds: Long,
        val periodicDiamondBonusPercentage: Long,
        val periodicDiamonds: Long,
        val diamondBonusPercentage: Long,
        val starBonusPercentage: Long,
        val minSequenceNum: Long,
        val expBonusPercentage: Long? = null,
        val liveBoostBonus: Int? = null
) : Serializable
