/*
 * Abstract binding base holding two ConstraintLayouts and a RecyclerView, bound to a
 * RegionListAdapter through the abstract setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.region.select.RegionListAdapter;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  public RegionListAdapter viewModel;

  public RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView recyclerView, TextView emptyText,
      ConstraintLayout emptyState) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are filled from parameters, not by matching names. listContainer receives the
    // rootLayout argument and rootLayout receives emptyState, so callers must pass the views in
    // that order.
    this.listContainer = rootLayout;
    this.recyclerView = recyclerView;
    this.rootLayout = emptyState;
  }

  public abstract void setViewModel(@Nullable RegionListAdapter viewModel);
}
