/*
 * Broker event wrapping an updated publisher slot status snapshot.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomPublisherSlotStatusChangedBrokerEvent(
    val type: String,
    val publisherSlotStatus: LiveRoomPublisherSlotStatusInfo
) : Serializable {
    companion object {
        /**
         * Event name expected in the type field.
         */
        const val TYPE = "LiveRoomPublisherSlotStatusChangedBrokerEvent"
    }
}
