package app.util

import com.galtedor.bora.api.client.model.LiveRoomInfo
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo
import shared.helper.android.data.format.common.util.FormatUtils

/** The room's host (the participant in slot 1), or null when the slot is empty. */
val LiveRoomInfo.hostParticipant: LiveRoomParticipantInfo?
    get() = FormatUtils.getHostParticipant(this)
