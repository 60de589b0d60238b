/*
 * Counts an item's purchases; the purchase limit stays null unless supplied.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class StoreItemPurchasedInfo(
  val purchasedCount: Int,
  val limitPurchasedCount: Int? = null,
) : Serializable
