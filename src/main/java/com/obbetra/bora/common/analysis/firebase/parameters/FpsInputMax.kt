/*
 * Wraps a Long as the event parameter "fps_input_max".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class FpsInputMax(
    override val value: Long
) : EventParameter<Long> {

    override val key: String
        get() = "fps_input_max"
}
