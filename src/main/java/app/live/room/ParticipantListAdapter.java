/*
 * RecyclerView adapter that lists live room participants, each row showing a participant and a fan
 * rank badge. participants drives the row count and content; participantIds is a ranked list of
 * ids used only to pick the badge. Both start empty and are filled from outside this class. Clicks
 * on each row's close button and profile image, and every newly created row binding, are reported
 * to the ParticipantActionListener given at construction.
 */
package app.live.room;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.animation2.ObservableAdapter;
import app.live.event.message.FanRank;
import app.ui.binding.LiveParticipantBinding2;

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.obbetra.bora.R;

import java.util.ArrayList;

public final class ParticipantListAdapter extends ObservableAdapter {

    /**
     * Holder that keeps the row's data binding so binding code and click handlers can reach its
     * views and bound participant.
     */
    public static final class ParticipantViewHolder extends RecyclerView.ViewHolder {
        public ParticipantViewHolder(LiveParticipantBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final LiveParticipantBinding2 binding;
    }

    /**
     * onItemBound is called once for each created row binding, not on every bind. The other two
     * callbacks receive the participant bound to the clicked row.
     */
    public interface ParticipantActionListener {
        void onItemBound(LiveParticipantBinding2 liveParticipantBinding);

        void onParticipantRemoved(LiveRoomParticipantInfo liveRoomParticipantInfo);

        void onParticipantSelected(LiveRoomParticipantInfo liveRoomParticipantInfo);
    }

    public ParticipantListAdapter(ParticipantActionListener listener) {
        this.listener = listener;
        this.participants = new ArrayList<>();
        this.participantIds = new ArrayList<>();
    }

    // the list's bound state changed (the binding re-reads it)
    public final void onListUpdated(int id) {
        notifyChangedAt(id);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.participants.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView hands back holders made by onCreateViewHolder, so the cast holds; a null
        // holder throws.
        ParticipantViewHolder holder2 = (ParticipantViewHolder) holder;
        if (holder2 != null) {
            LiveParticipantBinding2 binding = holder2.binding;
            binding.setParticipant(this.participants.get(position));
            // the first three entries of participantIds get a rank badge
            int indexOf = this.participantIds.indexOf(this.participants.get(position).getHakunaId());
            // Example: with participantIds = [a, b, c, d], a row for c has index 2 and gets THIRD.
            // Rows for d (index 3) and for ids not in the list (-1) get OTHERS.
            FanRank fanRank = FanRank.OTHERS;
            if (indexOf != -1) {
                if (indexOf != 0) {
                    if (indexOf != 1) {
                        if (indexOf == 2) {
                            fanRank = FanRank.THIRD;
                        }
                    } else {
                        fanRank = FanRank.SECOND;
                    }
                } else {
                    fanRank = FanRank.FIRST;
                }
            }
            binding.setViewModel(fanRank);
            // Applying bindings immediately keeps a recycled row from briefly showing the previous
            // participant.
            binding.executePendingBindings();
            return;
        }
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        if (parent != null) {
            // attachToParent is false because RecyclerView adds the row view to the parent itself.
            ViewDataBinding inflated = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_viewer_list, parent, false);
            LiveParticipantBinding2 binding = (LiveParticipantBinding2) inflated;
            final ParticipantViewHolder holder = new ParticipantViewHolder(binding);
            this.listener.onItemBound(holder.binding);
            // The click handlers read the participant from the binding at click time, so a
            // recycled holder reports whichever participant is bound at that moment.
            holder.binding.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    listener.onParticipantRemoved(holder.binding.participant);
                }
            });
            holder.binding.profileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    listener.onParticipantSelected(holder.binding.participant);
                }
            });
            return holder;
        }
        throw null;
    }

    public final ParticipantActionListener listener;
    /**
     * Only the order of the first three ids matters here; their positions decide FIRST, SECOND and
     * THIRD.
     */
    public final ArrayList<String> participantIds;
    public final ArrayList<LiveRoomParticipantInfo> participants;
}
