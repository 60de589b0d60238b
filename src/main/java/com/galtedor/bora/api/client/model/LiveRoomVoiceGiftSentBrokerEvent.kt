/*
 * Immutable, serializable record of a voice-room gift: which gift, its type and URL, the sender
 * and receiver by participant id and user info, the item, and when it was sent.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomVoiceGiftSentBrokerEvent(
        val giftId: Long,
        val type: String,
        val url: String,
        val senderParticipantId: String,
        val receiverParticipantId: String,
        val sender: SimpleUserInfo,
        val receiver: SimpleUserInfo,
        val itemId: String,
        val sentAt: Long
): Serializable {
    companion object {
        /**
         * Matches the class's simple name, so code can tell this event apart by name.
         */
        const val TYPE = "LiveRoomVoiceGiftSentBrokerEvent"
    }
}
