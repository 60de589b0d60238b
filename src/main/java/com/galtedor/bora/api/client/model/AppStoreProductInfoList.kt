/*
 * Serializable list of AppStoreProductInfo; premiumActivation and premiumStatus are optional and
 * default to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class AppStoreProductInfoList(
        val products: List<AppStoreProductInfo>,
        val premiumActivation: Boolean? = null,
        val premiumStatus: String? = null
): Serializable
