/*
 * One team's ranking entry with nested members; plus type and ranking change may be absent.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class RankingTeamInfo(
    val teamId: Long,
    val teamName: String,
    val symbolUrl: String,
    val members: List<RankingTeamMemberInfo>,
    val points: Long,
    val ranking: Int,
    val teamPlusType: String? = null,
    val rankingChanges: Int? = null
) : Serializable
