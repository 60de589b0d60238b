/*
 * Serializable holder of one region marked as myRegion plus a list of regions.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class RegionListInfo(
        val myRegion: RegionInfo,
        val regions: List<RegionInfo>): Serializable
