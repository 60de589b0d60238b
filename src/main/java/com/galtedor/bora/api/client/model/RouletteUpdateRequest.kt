package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * Represents the roulette update request
 */
data class RouletteUpdateRequest(
    /**
     * The roulette option list
     */
    val rouletteOptions: List<RouletteOptionUpdateRequest>,
    /**
     * The fee of a roulette play
     */
    val playFee: Long? = null
) : Serializable
