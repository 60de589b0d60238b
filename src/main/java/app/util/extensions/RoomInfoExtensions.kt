package app.util.extensions

import com.galtedor.bora.api.client.model.LiveRoomInfo
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo
import com.galtedor.bora.api.client.model.UserInfo
import shared.helper.android.data.format.common.util.FormatUtils

/** The participant in the host's slot (slot 1), or null when it is empty. */
fun LiveRoomInfo.hostParticipant(): LiveRoomParticipantInfo? = FormatUtils.getHostParticipant(this)

/** The user shown for a room participant (the profile popup's user). */
fun UserInfo.Companion.fromParticipant(info: LiveRoomParticipantInfo): UserInfo = FormatUtils.fromParticipant(info)
