/*
 * Serializable value record of a live room gift play, naming the gift, item, sender and receiver.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomGiftPlayBrokerEvent(
    val giftId: Long,
    val type: String,
    val senderParticipantId: String,
    val receiverParticipantId: String,
    val sender: SimpleUserInfo,
    val receiver: SimpleUserInfo,
    val itemId: String
) : Serializable {
    companion object {
        /**
         * Fixed type name, kept apart from the per-instance type field.
         */
        const val TYPE = "LiveRoomGiftPlayBrokerEvent"
    }
}
