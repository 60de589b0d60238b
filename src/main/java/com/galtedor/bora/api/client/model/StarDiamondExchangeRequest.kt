/*
 * Serializable single-field request that identifies an item by its String itemId.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class StarDiamondExchangeRequest(
        val itemId: String
) : Serializable
