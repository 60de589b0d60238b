package app.live.room

import app.live.event.message.ChatMessageInfo
import com.obbetra.bora.ui.live.LiveRoomFragment
import io.reactivex.functions.Predicate

/**
 * Passes the chat messages this user sent (in the live room the fragment shows).
 */
class ChatAvailabilityFilter(private val fragment: LiveRoomFragment) : Predicate<ChatMessageInfo> {

    override fun test(message: ChatMessageInfo): Boolean = message.participantId == fragment.enterInfo.myId
}
