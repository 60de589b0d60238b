/*
 * Serializable value object holding a SimpleDiamondInfo and a SimpleStarInfo together.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class SimpleWalletInfo(
        val diamondInfo: SimpleDiamondInfo,
        val starInfo: SimpleStarInfo) : Serializable
