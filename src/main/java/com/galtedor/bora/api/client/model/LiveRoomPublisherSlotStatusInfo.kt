/*
 * Snapshot of all publisher slots, with a guest-slot flag, layout name and version number.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomPublisherSlotStatusInfo(
    val guestSlotOpen: Boolean,
    val slotLayout: String,
    val publisherSlots: List<LiveRoomPublisherSlotInfo>,
    val version: Long
) : Serializable
