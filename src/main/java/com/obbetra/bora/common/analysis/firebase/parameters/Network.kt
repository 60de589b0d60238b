/*
 * Carries a network description string under the "network" event key.
 */
package com.obbetra.bora.common.analysis.firebase.parameters

// 네트워크
class Network(override val value: String) : EventParameter<String> {
    override val key = "network"
}
