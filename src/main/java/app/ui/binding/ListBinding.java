/*
 * Abstract binding for a list with an empty-state text and a FrameLayout container. It is bound to
 * a FollowRecommendRepository through setContent, which a subclass implements. content starts
 * null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.follow.FollowRecommendRepository;

public abstract class ListBinding extends ViewDataBinding {
  public FollowRecommendRepository content;
  public final TextView emptyView;
  public final RecyclerView listView;
  public final FrameLayout container;

  public ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView emptyView, RecyclerView listView, TextView textView,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.listView = listView;
    this.container = container;
  }

  public abstract void setContent(FollowRecommendRepository content);
}
