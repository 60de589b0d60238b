/*
 * Serializable live boost product with active seconds, popularity increment and price.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveBoostProductInfo(
    val totalActiveSeconds: Long,
    val popularityIncrement: Int,
    val price: Int
) : Serializable
