/*
 * Serializable dice update: a quantity plus an optional play fee, null by default.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class DiceUpdateRequest(
        val quantity: Int,
        val playFee: Long? = null
) : Serializable
