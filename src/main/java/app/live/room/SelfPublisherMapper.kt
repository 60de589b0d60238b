package app.live.room

import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotStatusInfo
import com.obbetra.bora.ui.live.LiveRoomFragment
import io.reactivex.functions.Function

/**
 * True when this user holds one of the room's publisher slots (as host or guest).
 */
class SelfPublisherMapper(private val fragment: LiveRoomFragment) : Function<LiveRoomPublisherSlotStatusInfo, Boolean> {

    override fun apply(status: LiveRoomPublisherSlotStatusInfo): Boolean =
        status.publisherSlots.any { it.participant?.participantId == fragment.enterInfo.myId }
}
