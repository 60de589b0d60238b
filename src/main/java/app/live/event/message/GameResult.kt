package app.live.event.message

import com.galtedor.bora.api.client.model.RouletteOptionInfo
import com.galtedor.bora.api.client.model.SimpleUserInfo

/**
 * The outcome of one play-center game in the room, as the room's views play it back: who played,
 * when the play ends and how long it runs from the moment it was sent.
 */
sealed class GameResult(
    sentAt: Long,
    @JvmField val player: SimpleUserInfo,
    @JvmField val participantId: String?,
    @JvmField val endedAt: Long
) {
    @JvmField val durationMillis: Long = endedAt - sentAt

    /** A roulette spin: the wheel stops at [degree] on [winningOption]. */
    class RouletteResult(
        @JvmField val degree: Float,
        sentAt: Long,
        player: SimpleUserInfo,
        participantId: String?,
        endedAt: Long,
        @JvmField val winningOption: RouletteOptionInfo
    ) : GameResult(sentAt, player, participantId, endedAt)

    /** A dice roll: one score per die. */
    class ScoreResult(
        sentAt: Long,
        player: SimpleUserInfo,
        participantId: String?,
        endedAt: Long,
        @JvmField val scores: List<Int>
    ) : GameResult(sentAt, player, participantId, endedAt)
}
