package app.extensions

import com.galtedor.bora.api.client.model.LiveRoomInfo

/** Whether the room is a video room: its host's slot (slot 1) has the camera on; null when the host slot is not listed. */
fun LiveRoomInfo.isVideo(): Boolean? = publisherSlotStatus.publisherSlots.firstOrNull { it.slot == 1 }?.cameraOn
