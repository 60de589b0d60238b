/*
 * Serializable value describing one fan user: identity, profile images, gender, country, fan
 * ranking and contributed star amount.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class FanUserInfo(
    val hakunaId: String,
    val displayName: String,
    val profileImageUrl: String,
    val profileThumbnailUrl: String,
    val gender: String,
    val country: String,
    val fanRanking: Int,
    val starContributedAmount: Long,
    val userId: Long
) : Serializable
