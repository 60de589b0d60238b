package com.obbetra.bora.common.analysis.firebase.parameters

// 레벨 섹션에서의 구분 값
enum class LevelPageType(override val value: Long) : EventParameter<Long> {
    /**
     * The number, not the entry name, is the value sent; keep codes stable.
     */
    NOTIFICATION(1), // 상단 알림 배너
    MYPAGE_PROFILE(2), // 마이 페이지 프로필
    MYPAGE_ITEM(3), // 마이 페이지 메뉴
    LIVE_GIFT(4); // 실시간 메시지 선물

    override val key = "type"
}
