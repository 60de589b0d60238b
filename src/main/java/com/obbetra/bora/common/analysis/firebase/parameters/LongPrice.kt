/*
 * Carries a price as a Long under the "price" event key.
 */
package com.obbetra.bora.common.analysis.firebase.parameters

// 가격 (Long)
class LongPrice(override val value: Long) : EventParameter<Long> {
    override val key = "price"
}
