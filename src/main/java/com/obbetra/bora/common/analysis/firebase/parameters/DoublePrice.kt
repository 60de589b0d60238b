/*
 * Wraps a Double as the event parameter keyed "price".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class DoublePrice(override val value: Double) : EventParameter<Double> {
    override val key: String
        get() = "price"
}
