/*
 * Carries a list of Google Play products plus optional premium activation and status fields.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class GooglePlayProductInfoList(

        val products: List<GooglePlayProductInfo>,

        val premiumActivation: Boolean? = null,

        val premiumStatus: String? = null

) : Serializable
