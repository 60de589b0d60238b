package com.obbetra.bora.common.analysis.firebase.parameters

/**
 * Bitrate for min resolution of secondary codec.
 */
class SimulcastBitrateSecondaryMin(override val value: Long) : EventParameter<Long> {
    /**
     * Secondary-codec counterpart of SimulcastBitratePrimaryMin; value passes through unchanged.
     */
    override val key = "simulcast_bitrate_secondary_min"
}
