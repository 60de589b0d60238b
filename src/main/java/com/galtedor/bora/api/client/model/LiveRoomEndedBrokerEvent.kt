/*
 * Serializable event marking a live room's end; it carries only its type string.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomEndedBrokerEvent(
    val type: String
) : Serializable {
    companion object {
        const val TYPE = "LiveRoomEndedBrokerEvent"
    }
}
