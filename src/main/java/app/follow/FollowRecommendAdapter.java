/*
 * Base adapter for the recommendation lists, holding one RecommendedFollowerItem per
 * recommendation. setRecommendations rebuilds the list with each item checked according to
 * checkedByDefault. Click handlers flip flags directly in items and then call refreshSelection,
 * and getCheckedUserIds reads the flags back as user ids.
 */
package app.follow;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.animation2.ObservableAdapter;

import com.galtedor.bora.api.client.model.FollowUserRecommendationInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class FollowRecommendAdapter<DataBinding extends ViewDataBinding> extends ObservableAdapter<FollowRecommendAdapter.BindingViewHolder<DataBinding>> {
    public final List<RecommendedFollowerItem> items;

    public final boolean checkedByDefault;

    /**
     * Wraps a data binding and uses its root view as the item view.
     */
    public static class BindingViewHolder<DataBinding extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final DataBinding binding;

        public BindingViewHolder(DataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public FollowRecommendAdapter(boolean checkedByDefault) {
        this.checkedByDefault = checkedByDefault;
        items = new ArrayList<>();
        // Stable ids come from getItemId, so each item's user id must be unique within the list.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).profileInfo.getUserId();
    }

    public final void setRecommendations(List<FollowUserRecommendationInfo> list) {
        items.clear();
        for(FollowUserRecommendationInfo item: list) {
            RecommendedFollowerItem newItem = new RecommendedFollowerItem(item, checkedByDefault);
            items.add(newItem);
        }
        notifyDataSetChanged();
        refreshSelection();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void refreshSelection() {
        // Notifies ObservableAdapter observers of two fixed ids; called after every list rebuild
        // and every checked-flag change.
        notifyChangedAt(50);

        notifyChangedAt(8);
    }

    /**
     * With items A checked, B unchecked and C checked, this returns A's id then C's id in list
     * order; with none checked it returns an empty list.
     */
    public final List<Long> getCheckedUserIds() {
        ArrayList<RecommendedFollowerItem> checkedItems = new ArrayList<>();
        for (RecommendedFollowerItem item : items) {
            if (item.checked) {
                checkedItems.add(item);
            }
        }
        ArrayList<Long> userIds = new ArrayList<>(checkedItems.size());
        for (RecommendedFollowerItem item : checkedItems) {
            userIds.add(item.profileInfo.getUserId());
        }
        return userIds;
    }
}
