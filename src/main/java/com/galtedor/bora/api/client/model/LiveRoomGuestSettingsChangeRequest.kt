package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * A request object for changing the guest settings of the stream.
 */
data class LiveRoomGuestSettingsChangeRequest(
        val guestSlotOpen: Boolean,
        val slotLayout: String
): Serializable
