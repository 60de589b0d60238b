/*
 * Wraps a list of premium products in one Serializable object.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class GooglePlayPremiumProductInfoList(
    val products: List<GooglePlayPremiumProductInfo>
) : Serializable
