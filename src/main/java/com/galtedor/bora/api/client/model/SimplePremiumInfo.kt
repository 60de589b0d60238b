package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * Represents a simple info about Premium feature
 */
data class SimplePremiumInfo(
    /**
     * Whether the Premium is activated
     */
    val activation: Boolean,
    /**
     * The status of Premium
     */
    val status: String,
    /**
     * The purchased Premium feature type
     */
    val type: String? = null,
    /**
     * The payment platform of Premium
     */
    val platform: String? = null,
    /**
     * Time until which the Premium subscription can be renewed
     */
    val renewPossibleUntil: Long? = null,
    /**
     * Whether the Premium subscription is renewed automatically
     */
    val autoRenewing: Boolean? = null,
    /**
     * Whether the Premium was refunded
     */
    val refunded: Boolean? = null,
    /**
     * Premium expiration time
     */
    val expireAt: Long? = null,
    /**
     * Time from which the Premium can be bought
     */
    val buyPossibleAt: Long? = null
) : Serializable
