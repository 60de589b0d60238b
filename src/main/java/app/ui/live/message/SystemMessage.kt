package app.ui.live.message

import androidx.annotation.StringRes
import app.live.event.message.PlayerMessage
import app.live.event.message.SystemMessageInfo
import app.live.room.formatHostName
import app.live.room.formatUserName
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo
import com.galtedor.bora.api.client.model.SimpleUserInfo
import shared.helper.android.data.format.common.util.FormatUtils

/**
 * Chat rows from the room: a plain text row, or a row about one participant (entered, dismissed,
 * appointed manager, used a live boost) where [templateResId]'s ^1 is the participant's name
 * (named as in ParticipantDisplay's rows, against the room's hostTopFanHakunaIds), which opens the
 * profile.
 */
object SystemMessage {

    /** A row of this text as given (the welcome message). */
    @JvmStatic
    operator fun invoke(message: CharSequence): SystemMessageInfo = SystemMessageInfo(message)

    @JvmStatic
    fun fromParticipant(
        @StringRes templateResId: Int,
        hostTopFanHakunaIds: List<String>,
        participant: LiveRoomParticipantInfo
    ): PlayerMessage =
        PlayerMessage(
            templateResId,
            participant.participantId,
            { context -> formatHostName(participant, context, hostTopFanHakunaIds, false) },
            { FormatUtils.fromParticipant(participant) }
        )

    @JvmStatic
    fun fromUser(
        @StringRes templateResId: Int,
        hostTopFanHakunaIds: List<String>,
        user: SimpleUserInfo,
        participantId: String?
    ): PlayerMessage =
        PlayerMessage(
            templateResId,
            participantId,
            { context -> formatUserName(user, context, hostTopFanHakunaIds) },
            { FormatUtils.fromSimpleUserInfo(user) }
        )
}
