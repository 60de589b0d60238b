package com.obbetra.bora.common.analysis.firebase.parameters

/**
 * Why a guest join request failed (live_guest_fail): the slot was taken, the slot was closed, or
 * anything else.
 */
enum class JoinFailedReason(override val value: String) : EventParameter<String> {
    NOT_EMPTY("not_empty"),
    CLOSE("close"),
    OTHER("other");

    override val key: String = "reason"
}
