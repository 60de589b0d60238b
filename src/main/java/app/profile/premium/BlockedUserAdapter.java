/*
 * RecyclerView adapter for the blocked-user list. It keeps the SimpleUserInfo rows in a mutable
 * list that other classes replace or trim directly. It binds each row's decoration, image and
 * display name into an item_user_list binding and routes clicks to a BlockedUserListener. Only
 * view type 0 is supported.
 */
package app.profile.premium;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.bora.api.client.model.SimpleUserInfo;
import com.obbetra.bora.R;

import app.animation2.ObservableAdapter;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import app.ui.binding.ProfileBinding;

import unnamed.UserItemClickListener;

import java.util.ArrayList;

public final class BlockedUserAdapter extends ObservableAdapter {
    /**
     * Backing list that BlockedListUpdater and BlockedListActionHandler write to directly. Whoever
     * changes it must notify the adapter afterwards.
     */
    public final ArrayList<SimpleUserInfo> items;
    public final BlockedUserListener listener;

    public static final class BlockedUserViewHolder extends RecyclerView.ViewHolder {
        public final ProfileBinding binding;

        public BlockedUserViewHolder(ProfileBinding profileBinding) {
            super(profileBinding.getRoot());
            this.binding = profileBinding;
        }
    }

    /**
     * Click callbacks for a row; BlockedListActionHandler implements both of them.
     */
    public interface BlockedUserListener {

        void onItemClick(SimpleUserInfo simpleUserInfo);

        void onRemoveClick(SimpleUserInfo simpleUserInfo);
    }

    public BlockedUserAdapter(BlockedUserListener blockedUserListener) {
        this.listener = blockedUserListener;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            BlockedUserViewHolder blockedUserViewHolder = (BlockedUserViewHolder) holder;
            ProfileBinding profileBinding = blockedUserViewHolder.binding;
            // The position comes from RecyclerView and must lie in 0..items.size()-1.
            Object obj = this.items.get(position);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(obj, "items[position]");
            SimpleUserInfo simpleUserInfo = (SimpleUserInfo) obj;
            // getDecoration() is read without a null check, so each item is expected to carry a
            // decoration object.
            profileBinding.setDecorationUrl(simpleUserInfo.getDecoration().getCompactProfileDecorationUrl());
            profileBinding.setImageUrl(simpleUserInfo.getProfileImageUrl());
            profileBinding.setName(simpleUserInfo.getDisplayName());
            // Applies the pending bindings at once, so the row holds its data before RecyclerView
            // lays it out, not on a later frame.
            profileBinding.executePendingBindings();
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "holder");
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewGroup != null) {
            if (viewType == 0) {
                // Inflated with attachToParent false, because RecyclerView attaches the row view
                // itself.
                final BlockedUserViewHolder blockedUserViewHolder = new BlockedUserViewHolder((ProfileBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_user_list, viewGroup, false));
                ProfileBinding profileBinding = blockedUserViewHolder.binding;
                // Makes the optional element visible and supplies the remove-friend drawable
                // through setLevel.
                profileBinding.setVisible(true);
                profileBinding.setLevel(R.drawable.btn_remove_friend);
                // The badge and the profile image each get their own UserItemClickListener. The
                // listeners are told apart by the first argument, 0 or 1, and each holds the view
                // holder and this adapter.
                profileBinding.badgeImage.setOnClickListener(new UserItemClickListener(0, blockedUserViewHolder, this));
                profileBinding.profileImage.setOnClickListener(new UserItemClickListener(1, blockedUserViewHolder, this));
                return blockedUserViewHolder;
            }
            // Any viewType other than 0 is rejected.
            throw new IllegalArgumentException("invalid view type");
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }
}
