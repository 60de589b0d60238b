/*
 * Serializable Team+ product entry holding id, member bonus, durations, original and discounted
 * prices, and a preview image URL.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * Team+ 서비스 상품 정보
 */
data class TeamPlusProductInfo(
    val teamPlusProductId: Long,
    val type: String,
    val addedMaxMemberCount: Int,
    val timeLimitDuration: Int,
    val maxTimeLimitDuration: Int,
    val originalPrice: Int,
    val price: Int,
    val discountPercentage: Int,
    val previewImageUrl: String
) : Serializable {
    companion object {

        /**
         * Known value for the type field; nothing here restricts type to it.
         */
        const val TEAM_PLUS_NORMAL = "TEAM_PLUS_NORMAL"
    }
}
