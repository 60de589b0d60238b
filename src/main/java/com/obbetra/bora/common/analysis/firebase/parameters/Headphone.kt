/*
 * Wraps a Boolean as the event parameter "headphone".
 */
package com.obbetra.bora.common.analysis.firebase.parameters

class Headphone(
    override val value: Boolean
) : EventParameter<Boolean> {

    override val key: String
        get() = "headphone"
}
