/*
 * One follower's invite state: an already-invited flag plus id, name, thumbnail and decoration.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class FollowerInviteAvailabilityInfo(
    val alreadyInvited: Boolean,
    val userId: Long,
    val displayName: String,
    val profileThumbnailUrl: String,
    val decoration: UserDecorationInfo
): Serializable
