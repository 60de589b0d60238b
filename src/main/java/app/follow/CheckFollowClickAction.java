/*
 * Click handler for a bottom-dialog row that marks the row's item checked, redraws that row and
 * refreshes the adapter's selection state; a second tap leaves the item checked.
 */
package app.follow;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CheckFollowClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final FollowRecommendAdapter.BindingViewHolder viewHolder;
    public final BottomFollowRecommendAdapter adapter;

    @Override
    public Unit invoke(View it) {
        Integer position = this.viewHolder.getAdapterPosition();
        // getAdapterPosition returns -1 (NO_POSITION) while the holder has no adapter position,
        // such as during a pending layout; such taps are dropped.
        if (-1 == position) {
            position = null;
        }

        if (position != null) {
            int index = position;
            ((RecommendedFollowerItem)this.adapter.items.get(index)).checked = true;
            this.adapter.notifyItemChanged(index);
            this.adapter.refreshSelection();
        }

        return Unit.INSTANCE;
    }

    public CheckFollowClickAction(FollowRecommendAdapter.BindingViewHolder viewHolder, BottomFollowRecommendAdapter adapter) {
        // 1 is the Kotlin Lambda arity, matching Function1.
        super(1);
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }
}
