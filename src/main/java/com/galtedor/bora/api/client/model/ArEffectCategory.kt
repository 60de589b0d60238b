/*
 * Wraps an optional category name; the companion defines four category name strings that the name
 * can be compared against.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class ArEffectCategory(
    val name: String? = null
) : Serializable {
    companion object {
        const val AR_EFFECT_CATEGORY_FACE = "FACE"
        const val AR_EFFECT_CATEGORY_BASE = "BASE"
        const val AR_EFFECT_CATEGORY_HAIR = "HAIR"
        const val AR_EFFECT_CATEGORY_OUTFIT = "OUTFIT"
    }
}
