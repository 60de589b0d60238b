/*
 * Banner record with a required id; image, link and contents default to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class BannerInfo(
        val bannerId: Long,
        val imageUrl: String? = null,
        val linkUrl: String? = null,
        val contents: String? = null
) : Serializable
