/*
 * Click listener for a participant row that hands the participant currently set on the row's
 * binding to the adapter's invite callback.
 */
package app.live.room;

import android.view.View;

import app.ui.binding.LiveRoomParticipantBinding;

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;

public final class ParticipantClickListener implements View.OnClickListener {
    public final app.ui.binding.LiveRoomParticipantBinding4 binding;
    public final InviteGuestAdapter adapter;

    public ParticipantClickListener(app.ui.binding.LiveRoomParticipantBinding4 liveRoomParticipantBinding, InviteGuestAdapter inviteGuestAdapter) {
        this.binding = liveRoomParticipantBinding;
        this.adapter = inviteGuestAdapter;
    }

    @Override
    public final void onClick(View view) {
        // The participant is read at click time rather than captured, so a rebound row reports its
        // new participant. A row with no participant set does nothing.
        LiveRoomParticipantInfo participant = this.binding.ParticipantInfo;
        if (participant != null) {
            kotlin.jvm.functions.Function1<LiveRoomParticipantInfo, kotlin.Unit> onInviteClick = this.adapter.onInviteClick;
            onInviteClick.invoke(participant);
        }
    }
}
