/*
 * Wraps a Long as the event parameter keyed "guest_slot_cnt".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class GuestSlotCount(
    override val value: Long
) : EventParameter<Long> {

    override val key: String
        get() = "guest_slot_cnt"
}
