/*
 * Bundles all-time, weekly and daily ranking lists, the previous weekly and daily lists, and the
 * followed users' IDs.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class RankingUserListResponse(
    val alltime: RankingUserListInfo,
    val weekly: RankingUserListInfo,
    val daily: RankingUserListInfo,
    val pastWeekly: RankingUserListInfo,
    val pastDaily: RankingUserListInfo,
    /* 팔로잉의 hakunaId */
    val followingHakunaIds: List<String>
) : Serializable
