/*
 * Wraps a Long as the event parameter "fps_avg".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class FpsAvg(
    override val value: Long
) : EventParameter<Long> {

    override val key: String
        get() = "fps_avg"
}
