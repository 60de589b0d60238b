/*
 * Wraps a Boolean as the event parameter "greet_on".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class GreetOn(
    override val value: Boolean
) : EventParameter<Boolean> {

    override val key: String
        get() = "greet_on"
}
