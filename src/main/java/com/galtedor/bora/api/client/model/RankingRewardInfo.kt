/*
 * Pairs a type string with daily and weekly Long values, all of them required.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class RankingRewardInfo(
    val type: String,
    val daily: Long,
    val weekly: Long
) : Serializable
