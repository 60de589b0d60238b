/*
 * Broker event payload that names a room and the guest invitation canceled in it, by id only.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomGuestInvitationCanceledBrokerEvent(
    val type: String,
    val roomId: Long,
    val invitationId: Long
) : Serializable {
    companion object {
        const val TYPE = "LiveRoomGuestInvitationCanceledBrokerEventV1"
    }
}
