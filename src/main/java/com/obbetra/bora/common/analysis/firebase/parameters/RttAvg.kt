/*
 * Carries the average round-trip time as a Long under key "rtt_avg".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

// 평균 왕복 시간
class RttAvg(override val value: Long) : EventParameter<Long> {
    override val key = "rtt_avg"
}
