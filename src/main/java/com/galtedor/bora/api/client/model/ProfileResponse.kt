package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * Java serialization needs every nested model type to be Serializable too. The trailing nullable
 * properties default to null, so callers may omit them while the others stay required.
 */
data class ProfileResponse(
    val displayName: String,
    val join: Long,
    val birthYear: Int,
    val gender: String,
    val profileImageUrl: String,
    val profileThumbnailUrl: String,
    val status: String,
    val followingCount: Int,
    val followersCount: Int,
    val country: String,
    val hakunaId: String,
    val stars: Long,
    val receivedStars: Long,
    val diamonds: Long,
    val consumedDiamonds: Long,
    val topFanInfos: List<FanUserInfo>,
    val newTeamNoti: Boolean,
    val premium: SimplePremiumInfo,
    val userLevel: SimpleUserLevelInfo,
    val decoration: UserDecorationInfo,
    val authorization: AuthorizationInfo,
    val age: Int,
    val newNotification: Boolean,
    val newStoreItemGift: Boolean,
    val userId: Long,
    val starRanking: Int? = null,
    val diamondRanking: Int? = null,
    val team: TeamInfo? = null,
    val region: String? = null,
    val agent: Boolean? = null,
    val userReferralCode: UserReferralCodeInfo? = null
) : Serializable
