/*
 * Carries the newly chosen region under the event key "changed".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

// 변경된 지역
class RegionChanged(override val value: String) : EventParameter<String> {
    override val key = "changed"
}
