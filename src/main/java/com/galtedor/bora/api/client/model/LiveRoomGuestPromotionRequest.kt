package com.galtedor.bora.api.client.model

import java.io.Serializable

/**
 * Promote a participant at the [slot] to a Guest
 */
data class LiveRoomGuestPromotionRequest(
        val slot: Int
) : Serializable
