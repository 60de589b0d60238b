package app.live.room

import app.live.event.message.ParticipantDisplay
import com.galtedor.bora.api.client.model.UserInfo

/** The row's string template: the factories pass it as the row type. */
val ParticipantDisplay.templateResId: Int
    get() = type

/** The first participant's user info, built on first use. */
@Suppress("UNCHECKED_CAST")
val ParticipantDisplay.userInfo1: Lazy<UserInfo>
    get() = `userInfo1$delegate` as Lazy<UserInfo>

/** The second participant's user info, built on first use. */
@Suppress("UNCHECKED_CAST")
val ParticipantDisplay.userInfo2: Lazy<UserInfo>
    get() = `userInfo2$delegate` as Lazy<UserInfo>
