package com.obbetra.bora.common.analysis.firebase.parameters

// 라디오 모드 평균 카운트
class RadioModeCountAvg(override val value: Double) : EventParameter<Double> {
    /**
     * Averaged count, so fractional values are allowed; key is spelled "radiomode".
     */
    override val key = "radiomode_count_avg"
}
