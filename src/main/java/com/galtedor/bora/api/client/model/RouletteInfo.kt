/*
 * Serializable list of options with a Long updatedAt; playFee is null when omitted.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class RouletteInfo(
        val rouletteOptions: List<RouletteOptionInfo>,
        val updatedAt: Long,
        val playFee: Long? = null): Serializable
