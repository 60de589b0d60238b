/*
 * Serializable immutable record of one inventory item: its product details and active and
 * available flags, plus count, expiry and remaining-hour fields that default to null so callers
 * may omit them.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class InventoryItemInfo(
        val inventoryItemId: Long,
        val name: String,
        val storeItemInfo: StoreItemProductInfo,
        val active: Boolean,
        val available: Boolean,
        val consumableCount: Int? = null,
        val timeLimitExpiredAt: Long? = null,
        val remainingHour: Long? = null
) : Serializable
