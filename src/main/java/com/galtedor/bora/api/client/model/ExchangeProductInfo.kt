/*
 * Serializable exchange product whose price is spent in stars, with an optional reward and image
 * that are null by default.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ExchangeProductInfo(
        val itemId: String,
        val category: String,
        val price: Long, // 소모 별
        val displayName: String,
        val reward: Long? = null, // 획득 캐쉬 or 다이아
        val imageUrl: String? = null

): Serializable {
    /**
     * Category strings for star exchanges that yield cash or diamonds.
     */
    companion object {
        const val CATEGORY_STAR_TO_CASH = "STAR_EXCHANGE_CASH"
        const val CATEGORY_STAR_TO_DIAMOND = "STAR_EXCHANGE_DIAMOND"
    }
}
