/*
 * Serializable broker event carrying a type string and the host's updated list of top-fan ids.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomHostTopFanChangedBrokerEvent (
    val type: String,
    val hostTopFanHakunaIds: List<String>
) : Serializable {
    companion object {
        const val TYPE = "LiveRoomHostTopFanChangedBrokerEvent"
    }
}
