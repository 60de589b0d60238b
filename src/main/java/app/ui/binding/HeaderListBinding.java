/*
 * Abstract data-binding holder for a header block with a title, an action button, a RecyclerView
 * and an empty-state text. It carries a FollowRecommendRepository header variable and a
 * FollowUserAdapter item variable that subclasses bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.follow.FollowRecommendRepository;
import app.follow.FollowUserAdapter;

public abstract class HeaderListBinding extends ViewDataBinding {

    public final TextView titleView;
    public final Button actionButton;
    public final RecyclerView listView;
    public final TextView emptyView;

    public FollowRecommendRepository header;
    public FollowUserAdapter item;

    /**
     * Of the six views passed in, startActivity and setGenderLanguage are dropped, and the other
     * four become the public final fields.
     */
    public HeaderListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView startActivity, TextView titleView, Button actionButton, RecyclerView listView, TextView emptyView, TextView setGenderLanguage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.listView = listView;
        this.emptyView = emptyView;
    }

    public abstract void setItem(FollowUserAdapter adapter);

    public abstract void setHeader(FollowRecommendRepository section);

}
