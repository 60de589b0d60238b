package unnamed

import app.live.event.message.ChatMessageInfo
import io.reactivex.functions.Predicate

/**
 * The two checks on a run of this user's last chat messages (oldest first) that tell the live
 * room the user is flooding the chat: the run is not empty, and it was sent within five seconds
 * (the last one less than 5000 ms after the first).
 */
object ChatHistoryFilter {

    @JvmField
    val firstStep = Predicate<List<ChatMessageInfo>> { it.isNotEmpty() }

    @JvmField
    val secondStep = Predicate<List<ChatMessageInfo>> { it.last().sentAt - it.first().sentAt < 5000 }
}
