/*
 * Groups team ranking lists by period, including past weekly and daily; any period may be missing,
 * since each defaults to null.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class RankingTeamListResponse(
    val alltime: RankingTeamListInfo? = null,
    val weekly: RankingTeamListInfo? = null,
    val daily: RankingTeamListInfo? = null,
    val pastWeekly: RankingTeamListInfo? = null,
    val pastDaily: RankingTeamListInfo? = null
) : Serializable
