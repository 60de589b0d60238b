/*
 * Carries one team's profile, members, capacity and points as an immutable, Java-serializable
 * value.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * The last five fields default to null, so callers may omit them.
 */
data class TeamInfo(
        val teamId: Long,
        val teamName: String,
        val symbolUrl: String,
        val applyOn: Boolean,
        val members: List<TeamMemberInfo>,
        val maxMemberCount: Long,
        val points: Long,
        val introduction: String? = null,
        val teamPlus: TeamPlusInfo? = null,
        val teamDailyRanking: Int? = null,
        val teamWeeklyRanking: Int? = null,
        val teamAllTimeRanking: Int? = null
) : Serializable
