/*
 * Wraps a Long as the event parameter "encoding_time_max".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class EncodingTimeMax(
    override val value: Long
) : EventParameter<Long> {

    override val key: String
        get() = "encoding_time_max"
}
