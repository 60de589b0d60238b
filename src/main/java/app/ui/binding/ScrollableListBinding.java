/*
 * Abstract binding base with no variables that holds a NestedScrollView, an empty-state text and a
 * RecyclerView, each assigned once by the constructor after ViewDataBinding is set up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollableListBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView listView;

  public ScrollableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollView, TextView emptyText, RecyclerView listView) {
    // The superclass is set up first, so the base binding exists before the view fields are
    // filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.emptyText = emptyText;
    this.listView = listView;
  }
}
