/*
 * Forwards a click on a participant row to LiveRoomFragment.showParticipantProfile, passing the
 * fragment held since construction and the clicked participant's info.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.obbetra.bora.ui.live.LiveRoomFragment;

public final class ParticipantInfoListener implements ParticipantAdapter.ParticipantClickListener {
    public final LiveRoomFragment fragment;

    public ParticipantInfoListener(LiveRoomFragment liveRoomFragment) {
        this.fragment = liveRoomFragment;
    }

    @Override
    public void onParticipantClick(LiveRoomParticipantInfo liveRoomParticipantInfo) {
        LiveRoomFragment.showParticipantProfile(this.fragment, liveRoomParticipantInfo);
    }
}
