/*
 * Wraps a Long as the event parameter "bandwidth_avg".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class BandwidthAvg(
    override val value: Long
) : EventParameter<Long> {

    override val key: String
        get() = "bandwidth_avg"
}
