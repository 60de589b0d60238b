/*
 * Wraps a String as the event parameter "currency".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class Currency(override val value: String) : EventParameter<String> {
    override val key: String
        get() = "currency"
}
