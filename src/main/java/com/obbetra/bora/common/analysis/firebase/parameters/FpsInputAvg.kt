/*
 * Wraps a Long as the event parameter "fps_input_avg".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class FpsInputAvg(
    override val value: Long
) : EventParameter<Long> {

    override val key: String
        get() = "fps_input_avg"
}
