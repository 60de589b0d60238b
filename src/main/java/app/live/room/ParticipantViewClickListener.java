/*
 * Click handler for one participant row. At click time it reads the holder's current adapter
 * position and passes the participant at that position to the adapter's listener.
 */
package app.live.room;

import android.view.View;

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;

public final class ParticipantViewClickListener implements View.OnClickListener {
    public final ParticipantAdapter adapter;
    public final ParticipantAdapter.ParticipantViewHolder holder;

    public ParticipantViewClickListener(ParticipantAdapter.ParticipantViewHolder participantViewHolder, ParticipantAdapter participantAdapter) {
        this.holder = participantViewHolder;
        this.adapter = participantAdapter;
    }

    @Override
    public final void onClick(View view) {
        Integer valueOf = Integer.valueOf(this.holder.getAdapterPosition());
        Integer num = null;
        // -1 is RecyclerView.NO_POSITION, which means the row has no current position, for example
        // while it is being removed; such clicks are ignored.
        if (valueOf.intValue() != -1) {
            num = valueOf;
        }
        if (num != null) {
            this.adapter.listener.onParticipantClick((LiveRoomParticipantInfo) this.adapter.participants.get(num.intValue()));
        }
    }
}
