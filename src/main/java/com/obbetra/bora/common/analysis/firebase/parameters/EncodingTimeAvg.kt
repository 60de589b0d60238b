/*
 * Wraps a Long as the event parameter "encoding_time_avg".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class EncodingTimeAvg(
    override val value: Long
) : EventParameter<Long> {

    override val key: String
        get() = "encoding_time_avg"
}
