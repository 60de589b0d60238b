/*
 * Wraps a Long as the event parameter "event_id".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class EventId(
    override val value: Long
) : EventParameter<Long> {

    override val key: String
        get() = "event_id"
}
