/*
 * Groups three rankings in one response: star users, diamond users and teams.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class IntegratedRankingResponse(

        val star: RankingUserResponse,

        val diamond: RankingUserResponse,

        val team: RankingTeamResponse

) : Serializable
