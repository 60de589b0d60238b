/*
 * Shows friends as rows of the item_user_list layout and reports taps on a row's profile image to
 * an OnFriendClickListener. Items come from the inherited items list, and getId keys each one by
 * its hakunaId. Each view holder wraps the row's ProfileBinding, which onBindViewHolder fills with
 * the decoration URL, image URL and display name.
 */
package app.profile.premium;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.bora.api.client.model.FriendInfo;
import com.obbetra.bora.R;

import app.list.BaseListAdapter;
import app.ui.binding.ProfileBinding;

public final class FriendListAdapter extends BaseListAdapter {
  public final OnFriendClickListener listener;

  public interface OnFriendClickListener {
    void onFriendClick(FriendInfo friendInfo);
  }

  public static final class FriendViewHolder extends RecyclerView.ViewHolder {
    public final ProfileBinding binding;

    public FriendViewHolder(ProfileBinding profileBinding) {
      super(profileBinding.getRoot());
      this.binding = profileBinding;
    }
  }

  public FriendListAdapter(OnFriendClickListener onFriendClickListener) {
    this.listener = onFriendClickListener;
  }

  @Override
  public String getId(Object item) {
    FriendInfo friendInfo = (FriendInfo) item;
    return friendInfo.getHakunaId();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ProfileBinding inflate = (ProfileBinding) androidx.databinding.DataBindingUtil.inflate(
        android.view.LayoutInflater.from(parent.getContext()),
        R.layout.item_user_list,
        parent,
        false);
    final FriendViewHolder viewHolder = new FriendViewHolder(inflate);
    // Each row starts with its visible flag off, and binding a friend does not change it.
    viewHolder.binding.setVisible(false);
    viewHolder.binding.profileImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // The position is read at click time rather than stored when the holder is created,
        // because one holder is reused for many items. A value of -1 means the holder has no
        // adapter position, and skipping it avoids calling items.get out of range.
        Integer position = Integer.valueOf(viewHolder.getAdapterPosition());
        if (!(position.intValue() != -1)) {
          position = null;
        }
        if (position != null) {
          int pos = position.intValue();
          listener.onFriendClick((FriendInfo) items.get(pos));
        }
      }
    });
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof FriendViewHolder) {
      ProfileBinding binding = ((FriendViewHolder) holder).binding;
      Object friendInfo = items.get(position);
      FriendInfo friend = (FriendInfo) friendInfo;
      binding.setDecorationUrl(friend.getDecoration().getCompactProfileDecorationUrl());
      binding.setImageUrl(friend.getProfileImageUrl());
      binding.setName(friend.getDisplayName());
      // Applies the new values at once, so a recycled row does not briefly show the previous
      // friend.
      binding.executePendingBindings();
    }
  }
}
