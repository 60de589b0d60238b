/*
 * Describes one web store product as a serializable data class: its diamond amount, its current
 * and original price in a currency code, its display order and some optional extras.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class WebStoreProductInfo(
    val webStoreProductId: Long,
    val diamonds: Long,
    val price: Double,
    val originalPrice: Double,
    val currencyCode: String,
    val discountPercentage: Int,
    val displayOrder: Int,
    val imageUrl: String,
    val description: String? = null,
    val premiumBonus: Long? = null
) : Serializable {

    companion object {
        const val PURCHASE_CURRENCY_JPY = "JPY"
        const val PURCHASE_CURRENCY_KRW = "KRW"
        const val PURCHASE_CURRENCY_USD = "USD"
    }

}
