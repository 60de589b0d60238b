/*
 * Abstract binding for a titled selection list with a RecyclerView. It is bound to a ResultState
 * and to a ParticipantListAdapter held in selectedItem. A subclass implements the setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ResultState;
import app.live.room.ParticipantListAdapter;

public abstract class SelectionBinding extends ViewDataBinding {
  public ResultState viewModel;
  public ParticipantListAdapter selectedItem;
  public final TextView titleView;
  public final RecyclerView listView;

  public SelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView descriptionView, View dividerView, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.listView = listView;
  }

  public abstract void setViewModel(ResultState viewModel);

  public abstract void setSelectedItem(ParticipantListAdapter selectedItem);
}
