/*
 * Holds one Google Play purchase's product id, token, price and currency code.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class GooglePlayPurchaseInfo(

        val productId: String,

        val purchaseToken: String,

        val price: String,

        val currencyCode: String

) : Serializable
