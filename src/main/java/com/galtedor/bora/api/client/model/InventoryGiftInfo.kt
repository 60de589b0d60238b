/*
 * Serializable immutable record pairing a gift id and its sender's name with product details.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class InventoryGiftInfo(
        val storeItemGiftId: Long,
        val senderName: String,
        val storeItemProductInfo: StoreItemProductInfo
) : Serializable
