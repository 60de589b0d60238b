/*
 * Carries the maximum round-trip time as a Long under key "rtt_max".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

// 최대 왕복 시간
class RttMax(override val value: Long) : EventParameter<Long> {
    override val key = "rtt_max"
}
