/*
 * Holds one gift product's data, with price, experience and display fields, as a Serializable
 * value; reward and the three media fields are optional and default to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class GiftProductInfo(
    val itemId: String,
    val category: String,
    val price: Long,
    val displayName: String,
    val expIncrement: Long,
    val largePlaying: Boolean,
    val reward: Long? = null,
    val imageUrl: String? = null,
    val effectUrl: String? = null,
    val effectPlayTime: Long? = null
) : Serializable {
    /**
     * Known category values; category is a plain String, so other values are not rejected.
     */
    companion object {
        const val CATEGORY_DIAMOND_GIFT = "DIAMOND_GIFT"
        const val CATEGORY_VOICE_GIFT = "VOICE_GIFT"
    }
}
