package com.obbetra.bora.common.analysis.firebase.parameters

// The premium status of the user who touched the premium menu (PREMIUM_MYPAGE_TOUCH).
enum class PremiumStatusType(override val value: Long) : EventParameter<Long> {
    ACTIVE(1),
    TEMP_INACTIVE(2),
    CONFIRMED_INACTIVE(3);

    override val key = "type"
}
