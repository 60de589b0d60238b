package com.obbetra.bora.common.analysis.firebase.parameters

/**
 * Bitrate for max resolution of secondary codec.
 */
class SimulcastBitrateSecondaryMax(override val value: Long) : EventParameter<Long> {
    /**
     * Secondary-codec counterpart of SimulcastBitratePrimaryMax; the value is not checked.
     */
    override val key = "simulcast_bitrate_secondary_max"
}
