/*
 * Serializable dice record with an Int quantity, a Long updatedAt and a nullable playFee.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class DiceInfo(
    val quantity: Int,
    val updatedAt: Long,
    val playFee: Long? = null
) : Serializable
