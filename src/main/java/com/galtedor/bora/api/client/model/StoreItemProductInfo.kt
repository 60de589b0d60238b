/*
 * Carries one store item's product data in a java.io-Serializable value: identity, text, original
 * and current price with discount, a required tier, image URLs, and nested display and purchase
 * info. maxConsumableCount and timeLimitDuration default to null when not supplied.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class StoreItemProductInfo(
  val storeItemId: Long,
  val category: String,
  val type: String,
  val name: String,
  val description: String,
  val originalPrice: Int,
  val price: Int,
  val discountPercentage: Int,
  val discounted: Boolean,
  val minimumTier: SimpleTierInfo,
  val iconImageUrl: String,
  val previewImageUrl: String,
  val storeItemDisplayInfo: StoreItemDisplayInfo,
  val giftAvailable: Boolean,
  val storeItemPurchasedInfo: StoreItemPurchasedInfo,
  val satisfyingMinimumTier: Boolean,

  val maxConsumableCount: Int? = null,
  val timeLimitDuration: Int? = null,
) : Serializable {
  /**
   * Six compile-time strings; three carry an ITEM_CATEGORY_ prefix and three do not, and this
   * class references none of them itself.
   */
  companion object {
    const val ITEM_CATEGORY_ENTRANCE_EFFECT = "ENTRANCE_EFFECT"
    const val ITEM_CATEGORY_CROWN = "CROWN"
    const val ITEM_CATEGORY_LIVE_BOOST = "LIVE_BOOST"
    const val TIME_LIMITED = "TIME_LIMITED"
    const val PERMANENT = "PERMANENT"
    const val CONSUMABLE = "CONSUMABLE"
  }
}
