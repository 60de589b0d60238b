/*
 * One team's ranking entry per period, not a list; any period left out stays null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class RankingTeamResponse(
        val alltime: RankingTeamInfo? = null,
        val weekly: RankingTeamInfo? = null,
        val daily: RankingTeamInfo? = null
) : Serializable
