/*
 * RecyclerView adapter that lists live room participants as thumbnails and marks the top three
 * fans. Rows come from participants, and rankedIds holds participant ids in rank order. Each bound
 * row looks up its participant's id in rankedIds to pick a FanRank. Clicks are wired once per view
 * holder in onCreateViewHolder and reported through the ParticipantClickListener with the clicked
 * participant.
 */
package app.live.room;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.animation2.ObservableAdapter;
import app.live.event.message.FanRank;
import app.ui.binding.LiveParticipantBinding;

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.obbetra.bora.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ParticipantAdapter extends ObservableAdapter {
    public final ParticipantClickListener listener;
    /**
     * Indexed directly by the positions that RecyclerView passes to bind and click, so
     * getItemCount and every position depend on this list.
     */
    public final ArrayList<LiveRoomParticipantInfo> participants = new ArrayList<>();
    /**
     * Ids in rank order: index 0 is the top fan, index 1 the second, index 2 the third.
     */
    public final ArrayList<String> rankedIds = new ArrayList<>();

    public static final class ParticipantViewHolder extends RecyclerView.ViewHolder {
        public final LiveParticipantBinding binding;

        public ParticipantViewHolder(LiveParticipantBinding liveParticipantBinding) {
            super(liveParticipantBinding.getRoot());
            this.binding = liveParticipantBinding;
        }
    }

    public interface ParticipantClickListener {
        void onParticipantClick(LiveRoomParticipantInfo liveRoomParticipantInfo);
    }

    public ParticipantAdapter(ParticipantClickListener participantClickListener) {
        this.listener = participantClickListener;
    }

    @Override
    public int getItemCount() {
        return this.participants.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ParticipantViewHolder participantViewHolder = (ParticipantViewHolder) viewHolder;
        if (participantViewHolder == null) {
            Intrinsics.throwJavaNpe("holder");
            throw null;
        }
        LiveParticipantBinding liveParticipantBinding = participantViewHolder.binding;
        liveParticipantBinding.setParticipant(this.participants.get(i));
        // indexOf returns -1 for an unranked participant, which leaves OTHERS. For example, an id
        // at index 1 gets SECOND, and an id at index 3 or later also stays OTHERS.
        int indexOf = this.rankedIds.indexOf(this.participants.get(i).getHakunaId());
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
        liveParticipantBinding.setViewModel(fanRank);
        // Flushes the data binding now, so the row shows the new participant and rank before it is
        // drawn.
        liveParticipantBinding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup == null) {
            Intrinsics.throwJavaNpe("parent");
            throw null;
        }
        ParticipantViewHolder participantViewHolder = new ParticipantViewHolder((LiveParticipantBinding) androidx.databinding.DataBindingUtil.inflate(android.view.LayoutInflater.from(viewGroup.getContext()), R.layout.item_thumbnail_list, viewGroup, false));
        // The listener captures the holder rather than a position, so the position is read at
        // click time and stays correct after items move.
        participantViewHolder.binding.rootLayout.setOnClickListener(new ParticipantViewClickListener(participantViewHolder, this));
        return participantViewHolder;
    }
}
