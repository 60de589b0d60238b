/*
 * Wraps a Long as the event parameter "fps_sent_min".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class FpsSentMin(
    override val value: Long
) : EventParameter<Long> {

    override val key: String
        get() = "fps_sent_min"
}
