/*
 * Describes one purchasable product by id, with its diamond count kept apart from its premium
 * bonus diamonds.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class GooglePlayProductInfo(
    val productId: String,
    val diamonds: Long,
    val premiumBonusDiamonds: Long,
    val description: String,
    val displayOrder: Int,
    val imageUrl: String
) : Serializable
