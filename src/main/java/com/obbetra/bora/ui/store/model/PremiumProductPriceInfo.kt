/*
 * Holds the price and diamond values of one premium product as strings; Jackson ignores type when
 * reading and writing.
 */
package com.obbetra.bora.ui.store.model

import com.fasterxml.jackson.annotation.JsonIgnore

data class PremiumProductPriceInfo(
        @JsonIgnore val type: String,
        val productId: String,
        val displayPriceString: String,
        val diamondAmount: String,
        val bonusDiamondPercentage: String,
        val bonusDiamondAmount: String
)
