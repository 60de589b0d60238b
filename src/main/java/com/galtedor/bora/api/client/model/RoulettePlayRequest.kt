package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * Represents the playing roulette request
 */
data class RoulettePlayRequest(
    /**
     * The fee of a roulette play
     */
    val playFee: Long? = null
) : Serializable
