package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * Represents the Roulette option update request
 */
data class RouletteOptionUpdateRequest(
    /**
     * The option name
     */
    val name: String,
    /**
     * The option order
     */
    val order: Int
) : Serializable
