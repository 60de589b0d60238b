/*
 * Wraps a Long as the event parameter "actual_encoding_bitrate_max".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class ActualEncodingBitrateMax(
    override val value: Long
) : EventParameter<Long> {

    override val key: String
        get() = "actual_encoding_bitrate_max"
}
