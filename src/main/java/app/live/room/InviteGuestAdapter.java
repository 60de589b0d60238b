package app.live.room;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.obbetra.bora.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import app.animation2.ObservableAdapter;
import app.live.event.message.LiveRoomParticipant;
import app.ui.binding.LiveRoomParticipantBinding4;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The viewers a host can invite to a guest slot (item_invite_guest). A tap hands the viewer to
 * onInviteClick; a viewer already picked for a slot shows selected, and the others can be picked
 * only while a slot is free (inviteEnabled).
 */
public final class InviteGuestAdapter extends ObservableAdapter<RecyclerView.ViewHolder> {
    public final Function1<LiveRoomParticipantInfo, Unit> onInviteClick;
    public final ArrayList<LiveRoomParticipantInfo> items = new ArrayList<>();
    public boolean inviteEnabled = true;
    public Collection<? extends LiveRoomParticipant> invitees = Collections.emptyList();

    public InviteGuestAdapter(Function1<LiveRoomParticipantInfo, Unit> onInviteClick) {
        this.onInviteClick = onInviteClick;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final LiveRoomParticipantBinding4 binding;

        public ViewHolder(LiveRoomParticipantBinding4 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LiveRoomParticipantBinding4 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_invite_guest, parent, false);
        binding.actionButton.setOnClickListener(new ParticipantClickListener(binding, this));
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveRoomParticipantBinding4 binding = ((ViewHolder) holder).binding;
        LiveRoomParticipantInfo participant = items.get(position);
        boolean picked = false;
        for (LiveRoomParticipant invitee : invitees) {
            if (participant.getParticipantId().equals(invitee.getParticipantId())) {
                picked = true;
                break;
            }
        }
        binding.setParticipantInfo(participant);
        // bound first: the row's binding sets the button's state from its own (mute) variables
        binding.executePendingBindings();
        binding.actionButton.setSelected(picked);
        binding.actionButton.setEnabled(picked || inviteEnabled);
    }
}
