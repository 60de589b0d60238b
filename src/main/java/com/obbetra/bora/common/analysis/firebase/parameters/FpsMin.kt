/*
 * Wraps a Long as the event parameter "fps_min".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class FpsMin(
    override val value: Long
) : EventParameter<Long> {

    override val key: String
        get() = "fps_min"
}
