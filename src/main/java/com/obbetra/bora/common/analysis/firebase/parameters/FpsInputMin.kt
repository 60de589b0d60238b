/*
 * Wraps a Long as the event parameter "fps_input_min".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class FpsInputMin(
    override val value: Long
) : EventParameter<Long> {

    override val key: String
        get() = "fps_input_min"
}
