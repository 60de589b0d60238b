/*
 * Ties a product id suffix to a list of regions and to start and end times held as Long values.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class AvailableProductIdSuffixInfo(
    val suffix: String,
    val regions: List<String>,
    val startAt: Long,
    val endAt: Long
) : Serializable
