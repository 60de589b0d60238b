/*
 * Serializable holder of a minimum and maximum star count, starsPerDollar and coolTime.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class StarCashExchangeRateInfo(
        val minimumStars: Long,
        val maximumStars: Long,
        val starsPerDollar: Int,
        val coolTime: Int
) : Serializable
