package com.obbetra.bora.common.analysis.firebase.parameters

// 랭킹 페이지로 진입하는 진입점
enum class RankingPageEntranceType(override val value: Long) : EventParameter<Long> {
    /**
     * The numeric code is the logged value; keep each code unchanged.
     */
    MORE(1), // 더보기
    HOST_PROFILE(2), // 호스트 프로필
    MY_PAGE(3); // 마이페이지

    override val key = "type"
}
