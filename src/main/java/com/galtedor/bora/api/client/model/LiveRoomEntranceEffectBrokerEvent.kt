/*
 * Serializable event carrying a user's entrance effect id and send time in a live room.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomEntranceEffectBrokerEvent(
    val type: String,
    val user: SimpleUserInfo,
    val entranceEffectId: Long,
    val sentAt: Long
) : Serializable {
    companion object {
        const val TYPE = "LiveRoomEntranceEffectBrokerEvent"
    }
}
