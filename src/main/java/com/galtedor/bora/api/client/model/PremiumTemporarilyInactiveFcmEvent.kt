/*
 * Push event with a type name, to compare against TYPE, plus a required deep link and platform
 * string.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class PremiumTemporarilyInactiveFcmEvent(
        val type: String,
        val deepLink: String,
        val platform: String
) : Serializable {
    companion object {
        const val TYPE = "PremiumTemporarilyInactiveFcmEvent"
    }
}
