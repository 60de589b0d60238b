/*
 * Serializable auto-exchange settings: an Int percentage, a star unit, and diamonds for that unit.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class StarToDiamondExchangeInfo(
        val autoExchangePercentage: Int,
        val autoExchangeStarUnit: Long,
        val autoExchangeDiamondForStarUnit: Long
) : Serializable
