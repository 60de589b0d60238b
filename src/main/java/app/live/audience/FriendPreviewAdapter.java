/*
 * Shows follower thumbnails in a capped list. It holds FriendInfo items, identifies each by
 * hakunaId, and binds only each item's profile thumbnail URL into an inflated
 * item_private_audience layout.
 */
package app.live.audience;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.bora.api.client.model.FriendInfo;
import com.obbetra.bora.R;

import app.list.BaseListAdapter;
import app.ui.binding.DraweeImageBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FriendPreviewAdapter extends BaseListAdapter {
    @Override
    public int getItemCount() {
        // At most five rows are shown whatever the list size. Eight items give 5 and three items
        // give 3, so bound positions stay between 0 and 4.
        int size = this.items.size();
        return size > 5 ? 5 : size;
    }

    @NonNull
    @Override
    public String getId(@NonNull Object item) {
        FriendInfo follower = (FriendInfo) (item);
        if (follower == null) { Intrinsics.throwJavaNpe(); throw null;}
        
        return follower.getHakunaId();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder == null) { Intrinsics.throwJavaNpe(); throw null;}
        
        // Holders of any other type are left unbound.
        if (holder instanceof FriendPreviewViewHolder) {
            DraweeImageBinding binding = ((FriendPreviewViewHolder) (holder)).binding;
            binding.setImageUrl(((FriendInfo) this.items.get(position)).getProfileThumbnailUrl());
            // Pending bindings run now, so the image URL is applied before the row is drawn rather
            // than on a later frame.
            binding.executePendingBindings();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (parent == null) { Intrinsics.throwJavaNpe(); throw null;}
        
        // The layout is inflated with attachToParent set to false because RecyclerView attaches
        // the row view itself.
        DraweeImageBinding binding = (DraweeImageBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_private_audience, parent, false);
        return new FriendPreviewViewHolder(binding);
    }
    
    public static final class FriendPreviewViewHolder extends RecyclerView.ViewHolder {
        public final DraweeImageBinding binding;
        public FriendPreviewViewHolder(@NonNull DraweeImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
