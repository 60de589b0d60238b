package com.obbetra.bora.common.analysis.firebase.parameters

/**
 * Bitrate for max resolution of primary codec.
 */
class SimulcastBitratePrimaryMax(override val value: Long) : EventParameter<Long> {
    /**
     * No check that this is at least SimulcastBitratePrimaryMin.
     */
    override val key = "simulcast_bitrate_primary_max"
}
