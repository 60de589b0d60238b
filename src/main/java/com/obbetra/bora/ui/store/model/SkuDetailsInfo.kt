/*
 * Copies seven values of a billing-library SkuDetails into a plain class.
 */
package com.obbetra.bora.ui.store.model

import com.android.billingclient.api.SkuDetails

class SkuDetailsInfo(
        val productId: String,
        val description: String,
        val price: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String,
        val title: String,
        val type: String
) {
    companion object {
        /**
         * sku becomes productId; priceAmountMicros is in millionths of the currency unit, so 1.99
         * is 1990000.
         */
        fun from(skuDetails: SkuDetails): SkuDetailsInfo {
            return SkuDetailsInfo(
                    skuDetails.sku,
                    skuDetails.description,
                    skuDetails.price,
                    skuDetails.priceAmountMicros,
                    skuDetails.priceCurrencyCode,
                    skuDetails.title,
                    skuDetails.type
            )
        }
    }
}
