/*
 * Pairs a list of ranked teams with a Long renewAt value.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class RankingTeamListInfo(
    val renewAt: Long,
    val teams: List<RankingTeamInfo>
) : Serializable
