package com.obbetra.bora.common.analysis.firebase.parameters

// Where the fan ranking was opened from (RANKING_FAN_TOUCH).
enum class FanRankType(override val value: Long) : EventParameter<Long> {
    FAN_RANKING(1), // my page menu
    STAR_BADGE(2); // star badge in a live room

    override val key = "type"
}
