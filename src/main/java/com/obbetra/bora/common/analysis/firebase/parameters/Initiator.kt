/*
 * Records who performed an action under the key "initiator". from() returns HOST whenever isHost
 * is set. Otherwise it returns GUEST only if the room has a guest and the caller is that guest,
 * and VIEWER in every other case.
 */
package com.obbetra.bora.common.analysis.firebase.parameters

import app.live.event.message.LiveRoomSlots

enum class Initiator(override val value: String) : EventParameter<String> {
    VIEWER("viewer"),
    GUEST("guest"),
    HOST("host");

    override val key = "initiator"

    companion object {
        fun from(slotViewModel: LiveRoomSlots, isHost: Boolean): Initiator = if (isHost) HOST else {
            if (slotViewModel.hasGuestParticipant() && slotViewModel.isSelfGuest()) GUEST else VIEWER
        }
    }
}
