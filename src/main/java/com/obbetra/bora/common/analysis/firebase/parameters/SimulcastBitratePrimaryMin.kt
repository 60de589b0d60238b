package com.obbetra.bora.common.analysis.firebase.parameters

/**
 * Bitrate for min resolution of primary codec.
 */
class SimulcastBitratePrimaryMin(override val value: Long) : EventParameter<Long> {
    /**
     * No check that this stays at or below the primary maximum.
     */
    override val key = "simulcast_bitrate_primary_min"
}
