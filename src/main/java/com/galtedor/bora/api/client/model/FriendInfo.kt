/*
 * Serializable per-friend record bundling profile fields, a followedBy flag, level and decoration
 * info; both ranking fields are nullable and default to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class FriendInfo(
    val hakunaId: String,
    val displayName: String,
    val gender: String,
    val profileImageUrl: String,
    val profileThumbnailUrl: String,
    val status: String,
    val followedBy: Boolean,
    val userLevel: SimpleUserLevelInfo,
    val decoration: UserDecorationInfo,
    val starRanking: Int? = null,
    val diamondRanking: Int? = null
) : Serializable
