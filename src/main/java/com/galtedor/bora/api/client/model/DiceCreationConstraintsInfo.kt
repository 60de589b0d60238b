/*
 * Holds required minimum and maximum bounds for dice quantity as Int and for play fee as Long.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class DiceCreationConstraintsInfo(
    val minDiceQuantity: Int,
    val maxDiceQuantity: Int,
    val minPlayFee: Long,
    val maxPlayFee: Long
) : Serializable
