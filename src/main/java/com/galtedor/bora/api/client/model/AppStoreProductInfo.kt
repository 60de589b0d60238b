/*
 * Immutable, serializable value holding a product id, two diamond counts, description, display
 * order and image URL.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class AppStoreProductInfo(
        val productId: String,
        val diamonds: Long,
        val premiumBonusDiamonds: Long,
        val description: String,
        val displayOrder: Int,
        val imageUrl: String
): Serializable
