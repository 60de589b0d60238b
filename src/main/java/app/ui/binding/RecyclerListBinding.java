/*
 * Holds a ranking list's RecyclerView, a text view and a TopRankingAdapter variable. The three
 * plain methods give callers named access: getList and getMoreButton return those fields, and
 * setRankingAdapter passes to the abstract setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.main.roomlist.TopRankingAdapter;

public abstract class RecyclerListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final TextView emptyText;

    public TopRankingAdapter viewModel;

    public RecyclerListBinding(Object _bindingComponent,
                               View _root,
                               int _localFieldCount,
                               View errorLayout,
                               RecyclerView recyclerView,
                               TextView titleText,
                               TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    public abstract void setViewModel(TopRankingAdapter viewModel);

    /** The ranking list (recycler_view). */
    public RecyclerView getList() {
        return recyclerView;
    }

    /** The ranking strip's more button (top_ranking_more). */
    public TextView getMoreButton() {
        return emptyText;
    }

    /** The ranking list's adapter, as the room list sets it. */
    public void setRankingAdapter(TopRankingAdapter rankingAdapter) {
        // Delegates so any rebind the subclass's setViewModel schedules also happens here.
        setViewModel(rankingAdapter);
    }
}
