/*
 * Describes one AR effect: ids, preview image and resource URLs, a status string, and an optional
 * price and meta info.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ArEffectInfo(
    val effectId: String,
    val categoryId: String,
    val previewImageUrl: String,
    val resourceUrl: String,
    val status: String,
    val price: Int? = null,
    val meta: ArEffectMetaInfo? = null
) : Serializable {
    /**
     * These are the status values defined here; status is a plain String, so nothing stops other
     * values.
     */
    companion object {
        const val AR_EFFECT_ON_SALE = "ON_SALE"
        const val AR_EFFECT_FREE = "FREE"
        const val AR_EFFECT_PURCHASED = "PURCHASED"
        const val AR_EFFECT_UNAVAILABLE = "UNAVAILABLE"
    }
}
