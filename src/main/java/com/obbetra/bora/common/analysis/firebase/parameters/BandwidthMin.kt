/*
 * Wraps a Long as the event parameter "bandwidth_min".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class BandwidthMin(
    override val value: Long
) : EventParameter<Long> {

    override val key: String
        get() = "bandwidth_min"
}
