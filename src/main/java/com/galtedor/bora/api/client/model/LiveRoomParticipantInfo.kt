/*
 * Immutable, Serializable record describing one participant of a live room. The ranking, team and
 * partner fields are nullable and default to null, so callers may omit them when constructing it.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomParticipantInfo(
        val participantId: String,
        val displayName: String,
        val type: Int,
        val profileImageUrl: String,
        val profileThumbnailUrl: String,
        val countryCode: String,
        val hakunaId: String,
        val gender: String,
        val stars: Long,
        val invited: Boolean,
        val userLevel: SimpleUserLevelInfo,
        val decoration: UserDecorationInfo,
        val manager: Boolean,
        val userId: Long,
        val starRanking: Int? = null,
        val diamondRanking: Int? = null,
        val team: SimpleTeamInfo? = null,
        val partnerHostInfo: PartnerHostInfo? = null

) : Serializable {

    /**
     * These are the values meant for the type field, but the constructor does not check that type
     * matches one of them.
     */
    companion object {
        const val PARTICIPANT_TYPE_HOST = 1
        const val PARTICIPANT_TYPE_GUEST = 2
        const val PARTICIPANT_TYPE_LISTENER = 3
    }
}
