/*
 * RecyclerView adapter for follower invite rows. Each row binds an InviteButtonBinding whose
 * available flag shows whether that user's id is in selectedUserIds. When rows are created,
 * listeners are attached to the avatar and the confirm button, and these route to
 * FollowerInviteClickAction with codes 0 and 1. The adapter owns items and selectedUserIds as
 * mutable collections; this code only reads them.
 */
package app.live.room;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.bora.api.client.model.FollowerInviteAvailabilityInfo;
import com.obbetra.bora.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import app.animation2.ObservableAdapter;
import app.activity.LambdaClickListener;
import app.ui.binding.InviteButtonBinding;
import unnamed.FollowerInviteClickAction;

public final class FollowerInviteAdapter extends ObservableAdapter {
    public final Listener listener;
    /**
     * Backing list for the rows. Its order is the display order, and getItemCount returns its
     * size.
     */
    public final ArrayList<FollowerInviteAvailabilityInfo> items;
    /**
     * Insertion-ordered set of user ids. Membership is checked only at bind time, so a change
     * shows only after the affected rows are rebound.
     */
    public final Set<Long> selectedUserIds;

    public interface Listener {
        void onInviteClick(FollowerInviteAvailabilityInfo followerInviteAvailabilityInfo);

        void onInviteStatusChanged(FollowerInviteAvailabilityInfo followerInviteAvailabilityInfo, int i);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final InviteButtonBinding binding;

        public ViewHolder(InviteButtonBinding inviteButtonBinding) {
            super(inviteButtonBinding.getRoot());
            this.binding = inviteButtonBinding;
        }
    }

    public FollowerInviteAdapter(Listener listener) {
        this.listener = listener;
        this.items = new ArrayList<>();
        this.selectedUserIds = new LinkedHashSet<>();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            InviteButtonBinding inviteButtonBinding = viewHolder.binding;
            FollowerInviteAvailabilityInfo followerInviteAvailabilityInfo = this.items.get(i);
            FollowerInviteAvailabilityInfo followerInviteAvailabilityInfo2 = followerInviteAvailabilityInfo;
            inviteButtonBinding.setInvite(followerInviteAvailabilityInfo2);
            // A row is marked available only when its user's id is in selectedUserIds.
            inviteButtonBinding.setAvailable(this.selectedUserIds.contains(followerInviteAvailabilityInfo2.getUserId()));
            // Flushes the pending bindings now, so the row shows the new item before RecyclerView
            // lays it out instead of on a later frame.
            inviteButtonBinding.executePendingBindings();
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwJavaNpe();
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            ViewHolder viewHolder = new ViewHolder((InviteButtonBinding) androidx.databinding.DataBindingUtil.inflate(android.view.LayoutInflater.from(viewGroup.getContext()), R.layout.item_live_invite_follower, viewGroup, false));
            InviteButtonBinding binding = viewHolder.binding;
            View view = binding.avatar;
            // Avatar taps use action code 0 and confirm-button taps use code 1. Both pass the
            // holder and this adapter, and both are wrapped in LambdaClickListener with 500L for
            // each timing argument.
            view.setOnClickListener(new LambdaClickListener(new FollowerInviteClickAction(0, viewHolder, this), 500L, 500L));
            View inviteButton = binding.confirmButton;
            inviteButton.setOnClickListener(new LambdaClickListener(new FollowerInviteClickAction(1, viewHolder, this), 500L, 500L));
            return viewHolder;
        }
        kotlin.jvm.internal.Intrinsics.throwJavaNpe();
        throw null;
    }
}
