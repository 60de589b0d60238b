/*
 * Wraps a Long as the event parameter "fps_max".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class FpsMax(
    override val value: Long
) : EventParameter<Long> {

    override val key: String
        get() = "fps_max"
}
