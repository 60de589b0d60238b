/*
 * Wraps a Long as the event parameter keyed "cnt".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class Count(override val value: Long) : EventParameter<Long> {
    override val key: String
        get() = "cnt"
}
