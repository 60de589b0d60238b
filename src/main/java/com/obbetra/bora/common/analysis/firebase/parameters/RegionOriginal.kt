/*
 * Carries the region held before the change under the key "original".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

// 기존 지역
class RegionOriginal(override val value: String) : EventParameter<String> {
    override val key = "original"
}
