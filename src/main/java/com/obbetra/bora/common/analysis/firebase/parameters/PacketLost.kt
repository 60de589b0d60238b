/*
 * Carries the number of lost packets under the "packet_lost" key.
 */
package com.obbetra.bora.common.analysis.firebase.parameters

// 손실된 패킷 수
class PacketLost(override val value: Long) : EventParameter<Long> {
    override val key = "packet_lost"
}
