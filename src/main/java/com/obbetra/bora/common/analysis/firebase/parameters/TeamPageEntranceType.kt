package com.obbetra.bora.common.analysis.firebase.parameters

// 팀 페이지로 진입하는 진입점
enum class TeamPageEntranceType(override val value: Long) : EventParameter<Long> {
    /**
     * Numeric codes 1 to 4 are the logged values, not the names.
     */
    MY_PAGE(1), // MY > 팀 리스트
    MINI_PROFILE(2), // 방송 > 미니 프로필
    TEAM_INVITATION(3), // 팀 초대
    DEEP_LINK(4); // 딥링크

    override val key = "type"
}
