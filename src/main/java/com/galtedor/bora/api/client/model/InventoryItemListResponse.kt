/*
 * Serializable response holding four separate lists: three of item records and one of gift
 * records.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class InventoryItemListResponse(
        val entranceEffectList: List<InventoryItemInfo>,
        val liveBoostList: List<InventoryItemInfo>,
        val crownList: List<InventoryItemInfo>,
        val giftList: List<InventoryGiftInfo>
) : Serializable
