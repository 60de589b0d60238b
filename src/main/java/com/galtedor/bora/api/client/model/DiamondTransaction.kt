/*
 * Serializable record of one transaction's id, type string, consume and reward amounts, and
 * createdAt.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class DiamondTransaction(
    val id: Long,
    val type: String,
    val consume: Long,
    val reward: Long,
    val createdAt: Long
) : Serializable
