package app.live.room

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo
import com.obbetra.bora.ui.live.LiveRoomFragment
import shared.helper.android.data.format.common.util.FormatUtils

/**
 * A tap on a participant thumbnail of the live room opens that participant's profile popup.
 */
class TopParticipantClickListener(private val fragment: LiveRoomFragment) : ParticipantAdapter.ParticipantClickListener {

    override fun onParticipantClick(liveRoomParticipantInfo: LiveRoomParticipantInfo) {
        fragment.showProfilePopupDialog(
            FormatUtils.fromParticipant(liveRoomParticipantInfo),
            liveRoomParticipantInfo.participantId
        )
    }
}
