/*
 * Adapter for the signup follow screen, where every recommended user starts checked. Each row
 * binds its item as the member, and a click anywhere on the row toggles that item through
 * ItemCheckClickListener.
 */
package app.follow;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import androidx.recyclerview.widget.RecyclerView;

import com.obbetra.bora.R;

import app.ui.binding.MemberItemBinding;

public final class FollowUserAdapter extends FollowRecommendAdapter {

    public FollowUserAdapter() {
        // true makes setRecommendations preselect every item, so users deselect rather than
        // select.
        super(true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FollowRecommendAdapter.BindingViewHolder holder = (FollowRecommendAdapter.BindingViewHolder) viewHolder;
        MemberItemBinding binding = (MemberItemBinding) holder.binding;
        binding.setMember((RecommendedFollowerItem) items.get(position));
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false since RecyclerView attaches the row; unlike the bottom adapter,
        // this click listener is not throttled.
        FollowRecommendAdapter.BindingViewHolder holder = new FollowRecommendAdapter.BindingViewHolder<>(DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_follow_user, parent, false));
        ((MemberItemBinding) holder.binding).rootLayout.setOnClickListener(new ItemCheckClickListener(holder, this));
        return holder;
    }

}
