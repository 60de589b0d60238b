/*
 * Wraps a non-null list of BannerInfo records in one serializable response.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class BannerInfoListResponse(
        val banners: List<BannerInfo>
) : Serializable
