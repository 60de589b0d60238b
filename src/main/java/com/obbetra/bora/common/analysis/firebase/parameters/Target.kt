/*
 * Classifies the participant an action is aimed at under the "target" key. It does this by
 * comparing participant IDs with the room's host and guest slots.
 */
package com.obbetra.bora.common.analysis.firebase.parameters

import shared.helper.android.data.format.common.util.FormatUtils
import app.live.event.message.LiveRoomSlots
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo

enum class Target(override val value: String) : EventParameter<String> {
    VIEWER("viewer"),
    GUEST("guest"),
    HOST("host");

    override val key = "target"

    companion object {
        /**
         * The host ID is checked first, so an ID matching both the host and a guest counts as
         * HOST. An ID matching neither gives VIEWER.
         */
        fun from(slotViewModel: LiveRoomSlots, participantInfo: LiveRoomParticipantInfo): Target = when {
            FormatUtils.participantIdOf(slotViewModel.host) == participantInfo.participantId -> HOST
            slotViewModel.guests.any { FormatUtils.participantIdOf(it) == participantInfo.participantId } -> GUEST
            else -> VIEWER
        }
    }
}
