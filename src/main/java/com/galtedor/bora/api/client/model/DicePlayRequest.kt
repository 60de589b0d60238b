/*
 * Serializable request with a dice quantity and a playFee that may be omitted as null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class DicePlayRequest(
    val quantity: Int,
    val playFee: Long? = null
) : Serializable
