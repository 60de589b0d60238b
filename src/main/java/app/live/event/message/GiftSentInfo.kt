package app.live.event.message

import com.galtedor.bora.api.client.model.LiveRoomGiftSentBrokerEvent
import com.galtedor.bora.api.client.model.LiveRoomVoiceGiftSentBrokerEvent
import com.galtedor.bora.api.client.model.SimpleUserInfo

/**
 * A gift sent in the room, from either broker event; [url] is the voice clip of a voice gift and
 * null for a plain gift.
 */
class GiftSentInfo(
    @JvmField val giftId: Long,
    @JvmField val url: String?,
    @JvmField val itemId: String,
    @JvmField val senderParticipantId: String,
    @JvmField val receiverParticipantId: String,
    @JvmField val sender: SimpleUserInfo,
    @JvmField val receiver: SimpleUserInfo,
    @JvmField val sentAt: Long
) {
    constructor(event: LiveRoomGiftSentBrokerEvent) : this(
        event.giftId, null, event.itemId, event.senderParticipantId, event.receiverParticipantId,
        event.sender, event.receiver, event.sentAt
    )

    constructor(event: LiveRoomVoiceGiftSentBrokerEvent) : this(
        event.giftId, event.url, event.itemId, event.senderParticipantId, event.receiverParticipantId,
        event.sender, event.receiver, event.sentAt
    )

    /** The receiver's hakuna id. */
    val receiverId: String get() = receiver.hakunaId
}
