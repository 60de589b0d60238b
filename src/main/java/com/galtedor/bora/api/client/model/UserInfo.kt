/*
 * Holds one user's profile as an immutable, serializable value: identity, images, follow state and
 * counts, star and diamond totals, rankings, level, decoration and top fans, with nested model
 * types for the compound parts.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * The last five properties are nullable and default to null, so constructor calls and copy may
 * omit them.
 */
data class UserInfo(
    val displayName: String,
    val join: Long,
    val birthYear: Int,
    val gender: String,
    val profileImageUrl: String,
    val profileThumbnailUrl: String,
    val status: String,
    val following: Boolean,
    val followedBy: Boolean,
    val followingCount: Int,
    val followersCount: Int,
    val country: String,
    val receivedStars: Long,
    val consumedDiamonds: Long,
    val hakunaId: String,
    val topFanInfos: List<FanUserInfo>,
    val userLevel: SimpleUserLevelInfo,
    val decoration: UserDecorationInfo,
    val age: Int,
    val userId: Long,
    val starRanking: Int? = null,
    val diamondRanking: Int? = null,
    val team: SimpleTeamInfo? = null,
    val agent: Boolean? = null,
    val partnerHostInfo: PartnerHostInfo? = null
) : Serializable {
    companion object {
        /**
         * These name gender values, but gender is a plain String, so other values can still
         * appear.
         */
        const val GENDER_MALE = "MALE"
        const val GENDER_FEMALE = "FEMALE"
        const val GENDER_OTHER = "OTHER"
    }
}
