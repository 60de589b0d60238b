/*
 * Carries a private broadcast count under the "private_cnt" event key.
 */
package com.obbetra.bora.common.analysis.firebase.parameters

// 비공개 방송 카운트
class PrivateCount(override val value: Long) : EventParameter<Long> {
    override val key = "private_cnt"
}
