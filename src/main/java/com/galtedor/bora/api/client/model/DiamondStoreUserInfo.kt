/*
 * Java-serializable record of a diamond count, region and country strings, plus premium info and
 * two product-suffix lists, each nullable and defaulting to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class DiamondStoreUserInfo(
    val diamonds: Long,
    val region: String,
    val country: String,
    val premium: SimplePremiumInfo? = null,
    val availableProductIdSuffix: List<String>? = null,
    val availableProductIdSuffixInfo: List<AvailableProductIdSuffixInfo>? = null
) : Serializable
