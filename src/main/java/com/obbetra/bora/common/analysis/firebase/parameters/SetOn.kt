/*
 * Carries an on/off flag as a Boolean under the "set_on" key.
 */
package com.obbetra.bora.common.analysis.firebase.parameters

// set on/off
class SetOn(override val value: Boolean) : EventParameter<Boolean> {
    override val key = "set_on"
}
