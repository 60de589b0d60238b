/*
 * Shows recommended accounts in the bottom dialog's list, with every item starting unchecked. Each
 * row is inflated through data binding and bound to its RecommendedFollowerItem, and its image
 * frame gets a throttled click action that checks the item and refreshes the adapter's selection
 * state.
 */
package app.follow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obbetra.bora.R;

import app.ui.binding.DraweeThumbBinding;

import shared.helper.android.data.format.common.util.FormatUtils;

public final class BottomFollowRecommendAdapter extends FollowRecommendAdapter {
    public BottomFollowRecommendAdapter() {
        // Passing false makes setRecommendations create every item unchecked.
        super(false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FollowRecommendAdapter.BindingViewHolder holder = (FollowRecommendAdapter.BindingViewHolder) viewHolder;
        DraweeThumbBinding binding = (DraweeThumbBinding) holder.binding;
        binding.setViewModel((RecommendedFollowerItem) items.get(position));
        // Applies the binding now rather than on the next frame, so a recycled row never briefly
        // shows the previous item.
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToParent is false because RecyclerView adds the row view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_bottom_follow_recommend, parent, false);
        FollowRecommendAdapter.BindingViewHolder holder = new FollowRecommendAdapter.BindingViewHolder<>(binding);
        FrameLayout container = ((DraweeThumbBinding) holder.binding).frame;
        // Tapping the profile image marks the item as checked
        FormatUtils.setOnThrottleClickListener(container, new CheckFollowClickAction(holder, this));
        return holder;
    }
}
