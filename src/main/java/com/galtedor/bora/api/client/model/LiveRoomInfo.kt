/*
 * Serializable snapshot of one live room: identifiers, names, viewer count, slot, ranking and
 * boost state, plus top-fan and manager id lists. The last five fields are nullable and default to
 * null, so callers may omit them.
 */
package com.galtedor.bora.api.client.model

import java.io.Serializable

data class LiveRoomInfo(
    val roomId: Long,
    val hostDisplayName: String,
    val name: String,
    val liveRoomChannelName: String,
    val watching: Int,
    val publisherSlotStatus: LiveRoomPublisherSlotStatusInfo,
    val hostTopFanHakunaIds: List<String>,
    val liveRoomRanking: LiveRoomRankingInfo,
    val liveBoostStatus: LiveBoostStatusInfo,
    val liveBoostProduct: LiveBoostProductInfo,
    val managerParticipantIds: List<String>,
    val liveRoomSpecific: LiveRoomSpecific? = null,
    val roomDesc: String? = null,
    val welcomeMessage: String? = null,
    val privateRoom: Boolean? = null,
    val hostTeamSymbolUrl: String? = null
) : Serializable {
    /**
     * Slot-layout names for zero to three guests; no field here is typed to them or checks against
     * them.
     */
    companion object {
        const val NO_GUEST: String = "SLOT_LAYOUT_NO_GUEST"
        const val ONE_GUEST: String = "SLOT_LAYOUT_ONE_GUEST"
        const val TWO_GUEST: String = "SLOT_LAYOUT_TWO_GUEST"
        const val THREE_GUEST: String = "SLOT_LAYOUT_THREE_GUEST"
    }
}
