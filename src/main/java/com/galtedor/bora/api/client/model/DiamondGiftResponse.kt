/*
 * Carries a diamond count, a SimpleDiamondInfo and a DiamondGiftTransaction that defaults to null
 * when absent.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class DiamondGiftResponse(
    val diamonds: Long,
    val diamondInfo: SimpleDiamondInfo,
    val transaction: DiamondGiftTransaction? = null
) : Serializable
