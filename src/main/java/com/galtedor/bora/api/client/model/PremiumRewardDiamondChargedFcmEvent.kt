/*
 * Push event with a type name, to compare against TYPE, and an optional deep link that defaults to
 * null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class PremiumRewardDiamondChargedFcmEvent(
    val type: String,
    val deepLink: String? = null
) : Serializable {
    companion object {
        const val TYPE = "PremiumRewardDiamondChargedFcmEvent"
    }
}
