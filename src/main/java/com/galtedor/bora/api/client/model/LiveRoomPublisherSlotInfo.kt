/*
 * Serializable state of one publisher slot; streamId and participant default to null when absent.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomPublisherSlotInfo(
    val slot: Int,
    val afk: Boolean,
    val cameraOn: Boolean,
    val streamId: String? = null,
    val participant: LiveRoomParticipantInfo? = null
) : Serializable
