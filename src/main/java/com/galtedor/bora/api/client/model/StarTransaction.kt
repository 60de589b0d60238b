/*
 * Serializable transaction record; type and state are plain Strings, cash a Double, createdAt a
 * Long.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class StarTransaction(
        val id: Long,
        val type: String,
        val consume: Long,
        val reward: Long,
        val cash: Double,
        val state: String,
        val createdAt: Long
) : Serializable
