/*
 * Serializable pair of a region's name and its localized name.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class RegionInfo(
        val localizedName: String,
        val name: String): Serializable
