/*
 * Wraps a Long as the event parameter "bandwidth_max".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class BandwidthMax(
    override val value: Long
) : EventParameter<Long> {

    override val key: String
        get() = "bandwidth_max"
}
