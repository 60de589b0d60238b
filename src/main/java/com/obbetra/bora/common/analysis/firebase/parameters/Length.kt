package com.obbetra.bora.common.analysis.firebase.parameters

// 데이터의 길이(ex. 문자열의 크기, 리스트의 길이 등)
class Length(override val value: Long) : EventParameter<Long> {
    /**
     * Passed through unchanged; this class never checks for negative values.
     */
    override val key = "length"
}
