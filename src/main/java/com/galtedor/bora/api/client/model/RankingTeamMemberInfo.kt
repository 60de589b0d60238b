/*
 * One member in a team ranking entry, with identifiers, a leader flag and profile image URLs.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class RankingTeamMemberInfo(
    val leader: Boolean,
    val memberId: Long,
    val hakunaId: String,
    val profileImageUrl: String,
    val profileThumbnailUrl: String
) : Serializable
