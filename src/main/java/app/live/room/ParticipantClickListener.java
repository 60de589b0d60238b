package app.live.room;

import android.view.View;

import app.ui.binding.LiveRoomParticipantBinding;

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;

/**
 * Forwards a tap on a participant row to the adapter's invite callback.
 */
public final class ParticipantClickListener implements View.OnClickListener {
    public final LiveRoomParticipantBinding binding;
    public final InviteGuestAdapter adapter;

    public ParticipantClickListener(LiveRoomParticipantBinding liveRoomParticipantBinding, InviteGuestAdapter inviteGuestAdapter) {
        this.binding = liveRoomParticipantBinding;
        this.adapter = inviteGuestAdapter;
    }

    @Override
    public final void onClick(View view) {
        LiveRoomParticipantInfo participant = this.binding.participant;
        // The participant on the binding can be null when no data is bound yet. In that case the
        // tap is ignored.
        if (participant != null) {
            j2.y.c.l<LiveRoomParticipantInfo, j2.r> onInviteClick = this.adapter.onInviteClick;
            j2.y.d.i.b(participant, "it");
            onInviteClick.invoke(participant);
        }
    }
}
