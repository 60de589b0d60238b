/*
 * Holds a refreshable list's title, SwipeRefreshLayout and RecyclerView, an included title
 * binding, and three variables whose setters a subclass implements. The included binding is
 * attached to this one in the constructor, so it joins this binding's rebind cycle.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.ResultState;
import app.team.rx.TeamTimelineAdapter;
import app.team.rx.TeamViewModel;

public abstract class RefreshListBinding extends ViewDataBinding {

    public final TextView titleView;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    public TeamTimelineAdapter listener;

    public ResultState item;

    /**
     * Declared after the variables but assigned in the constructor; it may be null, in which case
     * no child binding is attached.
     */
    public final TitleLayoutBinding headerBinding;

    public TeamViewModel state;

    public RefreshListBinding(Object _bindingComponent,
                              View _root,
                              int _localFieldCount,
                              TextView titleView,
                              SwipeRefreshLayout refreshLayout,
                              RecyclerView recyclerView,
                              TitleLayoutBinding headerBinding) {
        // _localFieldCount must cover every observable slot the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.headerBinding = headerBinding;
        // link the included binding to this one
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
    }

    public abstract void setListener(TeamTimelineAdapter listener);

    public abstract void setItem(ResultState item);

    public abstract void setState(TeamViewModel state);
}
