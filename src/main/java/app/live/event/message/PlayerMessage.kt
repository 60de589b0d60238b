package app.live.event.message

import android.content.Context
import androidx.annotation.StringRes
import com.galtedor.bora.api.client.model.LiveRoomInfo
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo
import com.galtedor.bora.api.client.model.UserInfo
import shared.helper.android.data.format.common.util.FormatUtils

/**
 * A chat row about one participant: [templateResId] is a string template whose ^1 is the
 * participant's name (clickable, opening that participant's profile).
 */
class PlayerMessage(
    @StringRes @JvmField val templateResId: Int,
    @JvmField val participantId: String?,
    @JvmField val textProvider: (Context) -> CharSequence,
    @JvmField val userInfoProvider: () -> UserInfo
) : ChatItem {

    /** The participant's user info, built on first use. */
    @JvmField val userInfo: Lazy<UserInfo> = lazy(UserInfoProvider(this))

    companion object {
        /** A row about [participant] in [room]. */
        @JvmStatic
        fun create(@StringRes templateResId: Int, room: LiveRoomInfo?, participant: LiveRoomParticipantInfo): PlayerMessage =
            PlayerMessage(
                templateResId,
                participant.participantId,
                { participant.displayName },
                { FormatUtils.fromParticipant(participant) }
            )
    }
}
