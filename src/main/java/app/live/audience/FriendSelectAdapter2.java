/*
 * Adapter whose item count and bound content are both read from the friends list at call time.
 * Rows are inflated through data binding from item_friend_selected, and each row's action button
 * gets a FriendItemClickListener that calls removeFriend and then the OnFriendSelectListener.
 */
package app.live.audience;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import app.animation2.ObservableAdapter;
import app.ui.binding.FriendItemBinding;
import com.galtedor.bora.api.client.model.FriendInfo;
import com.obbetra.bora.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * 선택된 친구 목록을 보여주는 [RecyclerView.Adapter]. 항목을 누르면 목록에서 제거하고 [OnFriendSelectListener] 에 알린다.
 * 항목이 제거되면 [RecyclerView.Adapter.notifyDataSetChanged] 가 호출된다.
 */
public final class FriendSelectAdapter2 extends ObservableAdapter {

	public interface OnFriendSelectListener {
		void onFriendSelected(@NonNull FriendInfo friendInfo, int position);
	}

	/**
	 * Public and changed in place; getItemCount and onBindViewHolder read it directly, and the
	 * click listener indexes it with the holder's adapter position.
	 */
	public final ObservableArrayList<FriendInfo> friends = new ObservableArrayList<>();
	public final OnFriendSelectListener listener;

	public FriendSelectAdapter2(OnFriendSelectListener listener) {
		this.listener = listener;
	}

	/**
	 * Removes only the first entry whose hakunaId equals the given friend's, compared with
	 * Intrinsics.areEqual so two null ids also match; if nothing matches, the list is untouched
	 * and no notify is issued.
	 */
	public final void removeFriend(FriendInfo friendInfo) {
		int positionToRemove = -1;
		int position = 0;
		for (FriendInfo friend : friends) {
			if (Intrinsics.areEqual(friendInfo.getHakunaId(), friend.getHakunaId())) {
				positionToRemove = position;
				break;
			}
			position++;
		}

		if (positionToRemove >= 0) {
			friends.remove(positionToRemove);
			notifyDataSetChanged();
		}
	}


	public static final class FriendViewHolder extends RecyclerView.ViewHolder {
		public final FriendItemBinding binding;

		public FriendViewHolder(@NonNull FriendItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}

	@Override
	public int getItemCount() {
		return friends.size();
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		FriendItemBinding binding = ((FriendViewHolder) holder).binding;
		binding.setFriend(friends.get(position));
		// Applies the new friend to the views right away rather than on the next frame, so a
		// recycled row does not keep the previous friend's data.
		binding.executePendingBindings();
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		FriendViewHolder holder = new FriendViewHolder((FriendItemBinding) androidx.databinding.DataBindingUtil.inflate(android.view.LayoutInflater.from(parent.getContext()), R.layout.item_friend_selected, parent, false));
		// The listener is attached once per holder and reads the adapter position at click time,
		// so it still targets the right row after the holder is rebound.
		holder.binding.actionButton.setOnClickListener(new FriendItemClickListener(holder, this));
		return holder;
	}

}
