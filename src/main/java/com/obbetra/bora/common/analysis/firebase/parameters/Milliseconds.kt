/*
 * Carries a duration in milliseconds under the "duration_ms" event key.
 */
package com.obbetra.bora.common.analysis.firebase.parameters

// 지속 시간 (millis)
class Milliseconds(override val value: Long) : EventParameter<Long> {
    override val key = "duration_ms"
}
