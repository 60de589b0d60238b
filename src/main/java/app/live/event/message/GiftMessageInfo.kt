package app.live.event.message

import com.galtedor.bora.api.client.model.SimpleUserInfo

/**
 * A chat row for a gift sent in the room; topFanHakunaIds are the host's top fans at that moment,
 * so the sender's and receiver's fan badges can be shown.
 */
class GiftMessageInfo(
    @JvmField val giftSent: GiftSentInfo,
    @JvmField val topFanHakunaIds: List<String>
) : ChatItem {
    val sender: SimpleUserInfo get() = giftSent.sender
    val senderId: String get() = giftSent.senderParticipantId
    val receiver: SimpleUserInfo get() = giftSent.receiver
    val receiverId: String get() = giftSent.receiverParticipantId
}
