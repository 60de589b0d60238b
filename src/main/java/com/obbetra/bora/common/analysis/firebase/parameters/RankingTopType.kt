/*
 * Ranking kinds are reported under key "type" as 1, 2 or 3.
 */
package com.obbetra.bora.common.analysis.firebase.parameters

import app.main.roomlist.RankingType

// 스타랭킹, 다이아랭킹, 팀랭킹 종류
enum class RankingTopType(override val value: Long) : EventParameter<Long> {
    STAR(1), // 스타랭킹
    DIA(2), // 다이아랭킹
    TEAM(3); // 팀랭킹

    override val key = "type"

    companion object {
        /**
         * This when has no else branch, so adding a RankingType entry fails to compile until it is
         * mapped here.
         */
        fun fromRankingType(rankingType: RankingType) = when (rankingType) {
            RankingType.STAR -> STAR
            RankingType.DIA -> DIA
            RankingType.TEAM -> TEAM
        }
    }
}
