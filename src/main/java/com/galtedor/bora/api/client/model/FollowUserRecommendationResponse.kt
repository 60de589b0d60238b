/*
 * Serializable wrapper carrying the list of recommended users to follow.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class FollowUserRecommendationResponse(
    val followUserRecommendationList: List<FollowUserRecommendationInfo>
) : Serializable
