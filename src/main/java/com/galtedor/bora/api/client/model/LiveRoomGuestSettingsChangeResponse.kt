package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * A response object after changing the guest settings.
 */
data class LiveRoomGuestSettingsChangeResponse(
        val publisherSlotStatus: LiveRoomPublisherSlotStatusInfo
): Serializable
