package com.obbetra.bora.common.analysis.firebase.parameters

// 팀 랭킹의 종류
enum class RankingTeamType(override val value: Long) : EventParameter<Long> {
    /**
     * Codes 1 to 3 are what gets logged, not the entry names.
     */
    TODAY(1), // 오늘
    THIS_WEEK(2), // 이번 주
    ALL_TIME(3); // 전체 기간

    override val key = "type"
}
