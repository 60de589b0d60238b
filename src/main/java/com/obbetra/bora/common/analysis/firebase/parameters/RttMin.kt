/*
 * Carries the minimum round-trip time as a Long under key "rtt_min".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

// 최소 왕복 시간
class RttMin(override val value: Long) : EventParameter<Long> {
    override val key = "rtt_min"
}
