/*
 * Serializable wrapper holding a list of exchange product entries.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ExchangeProductInfoList(
        val items: List<ExchangeProductInfo>
) : Serializable
