/*
 * Wraps a Long as the event parameter "encoding_time_min".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class EncodingTimeMin(
    override val value: Long
) : EventParameter<Long> {

    override val key: String
        get() = "encoding_time_min"
}
