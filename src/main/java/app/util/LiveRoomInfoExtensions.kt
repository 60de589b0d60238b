package app.util

import app.extensions.isVideo
import com.galtedor.bora.api.client.model.LiveRoomInfo

/** Whether the room being joined is a video room (its host's camera is on); null when unknown. */
val LiveRoomInfo.isJoiningVideoRoom: Boolean?
    get() = isVideo()
