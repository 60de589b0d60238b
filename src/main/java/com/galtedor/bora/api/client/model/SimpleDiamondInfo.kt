package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * Represents a simple info about diamond account
 */
data class SimpleDiamondInfo(
    /**
     * Current diamond account balance
     */
    val currentDiamonds: Long,
    /**
     * Current total charged diamonds
     */
    val totalChargedDiamonds: Long,
    /**
     * Current total consumed diamonds
     */
    val totalConsumedDiamonds: Long,
    /**
     * the diamond account version
     */
    val version: Long
) : Serializable
