/*
 * Serializable value record of a sent live room gift, holding the same gift and participant fields
 * as the play event plus a sentAt Long.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomGiftSentBrokerEvent(
    val giftId: Long,
    val type: String,
    val senderParticipantId: String,
    val receiverParticipantId: String,
    val sender: SimpleUserInfo,
    val receiver: SimpleUserInfo,
    val itemId: String,
    val sentAt: Long
) : Serializable {
    companion object {
        /**
         * Fixed type name for this event class.
         */
        const val TYPE = "LiveRoomGiftSentBrokerEvent"
    }
}
