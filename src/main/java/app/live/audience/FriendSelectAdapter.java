/*
 * Adapter for choosing followers, where each row wraps a FollowerSelection and shows the
 * follower's image and name. Each row has a select badge and a clickable profile image. Taps go
 * through FriendSelectClickListener, which looks up the row's current item, flips its flag or asks
 * for the profile, and reports to the FriendActionListener given at construction.
 */
package app.live.audience;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.bora.api.client.model.FriendInfo;
import com.obbetra.bora.R;

import app.list.BaseListAdapter;
import app.ui.binding.ProfileBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FriendSelectAdapter extends BaseListAdapter {
    /**
     * onProfileClick receives the tapped follower. onSelectionChanged receives the follower
     * together with its flag value after the toggle.
     */
    public interface FriendActionListener {
        void onProfileClick(FriendInfo friendInfo);
        void onSelectionChanged(FriendInfo friendInfo, boolean selected);
    }
    
    public final FriendActionListener listener;
    
    public FriendSelectAdapter(FriendActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public String getId(@NonNull Object item) {
        FollowerSelection follower = (FollowerSelection) (item);
        if (follower == null) { Intrinsics.throwJavaNpe(); throw null;}
        
        // Rows are keyed by the wrapped follower's hakunaId, not by the wrapper object.
        return follower.follower.getHakunaId();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (parent == null) { Intrinsics.throwJavaNpe(); throw null;}
        
        ProfileBinding binding = (ProfileBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_user_list, parent, false);
        FriendSelectViewHolder holder = new FriendSelectViewHolder(binding);
        
        // Setup that is the same for every row is done once per holder here, not on each bind.
        binding.setVisible(true);
        binding.setLevel(R.drawable.btn_select_friend);
        // Each listener keeps the holder and reads its adapter position at click time, so a
        // recycled holder acts on the row it currently shows.
        binding.badgeImage.setOnClickListener(new FriendSelectClickListener(0, holder, this)); // select
        binding.profileImage.setOnClickListener(new FriendSelectClickListener(1, holder, this)); // profilePopup
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder == null) { Intrinsics.throwJavaNpe(); throw null;}
        
        if (holder instanceof FriendSelectViewHolder) {
            ProfileBinding binding = ((FriendSelectViewHolder) (holder)).binding;
            FollowerSelection item = (FollowerSelection) (items.get(position));
            // The decoration is cleared on every bind so a recycled view does not keep a previous
            // row's value.
            binding.setDecorationUrl(null);
            binding.setImageUrl(item.follower.getProfileImageUrl());
            binding.setName(item.follower.getDisplayName());
            
            ImageView actionButton = binding.badgeImage;
            Intrinsics.checkExpressionValueIsNotNull(actionButton, "actionButton");
            // The badge's selected state mirrors the item's flag, which is how a toggle becomes
            // visible once notifyItemChanged rebinds the row.
            actionButton.setSelected(item.selected);
            binding.executePendingBindings();
        }
    }
    
    
    public static final class FriendSelectViewHolder extends RecyclerView.ViewHolder {
        public final ProfileBinding binding;
        public FriendSelectViewHolder(@NonNull ProfileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
    
    // mode 0 toggles the selection, mode 1 opens the profile popup
    public static final class FriendSelectClickListener implements View.OnClickListener {
        public final int mode;
        public final Object holder, adapter; // holder : FriendSelectViewHolder, adapter : FriendSelectAdapter
        public FriendSelectClickListener(int mode, Object holder, Object adapter) {
            this.mode = mode; this.holder = holder; this.adapter= adapter;
        }
        @Override
        public void onClick(View view) {
            switch(mode) {
                case 0: // select
                    Integer position = ((FriendSelectViewHolder) holder).getAdapterPosition();
                    // -1 is RecyclerView.NO_POSITION, returned while the holder has no current
                    // adapter position; such taps are ignored.
                    if (position != -1) {
                        int pos = position;
                        FollowerSelection item = (FollowerSelection) ((FriendSelectAdapter) adapter).items.get(pos);
                        // The flag is flipped on the stored item first, so the listener receives
                        // the new value and the rebind that follows shows the new badge state. For
                        // example, tapping an unselected row makes it selected and calls
                        // onSelectionChanged with true.
                        item.selected = !((FollowerSelection) ((FriendSelectAdapter) adapter).items.get(pos)).selected;
                        ((FriendSelectAdapter) adapter).listener.onSelectionChanged(item.follower, item.selected);
                        ((FriendSelectAdapter) adapter).notifyItemChanged(pos);
                    }
                    break;
                case 1: // profilePopup
                    Integer position2 = ((FriendSelectViewHolder) holder).getAdapterPosition();
                    if (position2 != -1) {
                        int pos = position2;
                        ((FriendSelectAdapter) adapter).listener.onProfileClick(((FollowerSelection) ((FriendSelectAdapter) adapter).items.get(pos)).follower);
                    }
                    break;
                default:
                    // Any mode other than 0 or 1 throws a NullPointerException here;
                    // onCreateViewHolder only passes 0 and 1.
                    throw null;
            }
        }
    }
}
