/*
 * Handles clicks on a row of ParticipantListAdapter. It maps the row's ParticipantViewHolder, held
 * in the view field, to its current adapter position and passes the LiveRoomParticipantInfo found
 * at that position in participants to the adapter's listener. Mode 0 reports a removal and mode 1
 * a selection.
 */
package unnamed;

import android.view.View;

import app.live.room.ParticipantListAdapter;
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;

public final class LiveParticipantClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * This field holds the row's ViewHolder; onClick's view parameter shadows its name and is not
     * used.
     */
    public final Object view;
    public final Object adapter;

    public LiveParticipantClickListener(int mode, Object view, Object adapter) {
        this.mode = mode;
        this.view = view;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Integer num;
        int i = this.mode;
        if (i == 0) {
            // The position is read at click time, so a row that moved after binding still maps to
            // its current entry.
            Integer adapterPosition = ((ParticipantListAdapter.ParticipantViewHolder) this.view).getAdapterPosition();
            // -1 means the holder is no longer bound to a position.
            if (adapterPosition.intValue() != -1) {
                num = adapterPosition;
            } else {
                num = null;
            }
            if (num != null) {
                int intValue = num.intValue();
                ParticipantListAdapter participantListAdapter = (ParticipantListAdapter) this.adapter;
                // For example, position 2 sends participants.get(2) to onParticipantRemoved, and a
                // stale position of -1 sends nothing.
                participantListAdapter.listener.onParticipantRemoved((LiveRoomParticipantInfo) participantListAdapter.participants.get(intValue));
            }
        } else if (i == 1) {
            Integer adapterPosition2 = ((ParticipantListAdapter.ParticipantViewHolder) this.view).getAdapterPosition();
            if (adapterPosition2.intValue() != -1) {
                num = adapterPosition2;
            } else {
                num = null;
            }
            if (num != null) {
                int intValue2 = num.intValue();
                ParticipantListAdapter participantListAdapter2 = (ParticipantListAdapter) this.adapter;
                // Mode 1 does the same lookup but reports onParticipantSelected.
                participantListAdapter2.listener.onParticipantSelected((LiveRoomParticipantInfo) participantListAdapter2.participants.get(intValue2));
            }
        } else {
            // Any mode other than 0 or 1 throws NullPointerException.
            throw null;
        }
    }
}
