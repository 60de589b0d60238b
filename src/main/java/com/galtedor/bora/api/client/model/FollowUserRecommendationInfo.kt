/*
 * Serializable record of one recommended user: id, display name, follower count and profile image
 * URL.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class FollowUserRecommendationInfo(
    val userId: Long,
    val displayName: String,
    val followerCount: Int,
    val profileImageUrl: String
) : Serializable
