/*
 * Abstract binding for a list screen with a description text, a RecyclerView and an included title
 * layout. It exposes four variables: title, description, a ResultState and a BlockedUserAdapter.
 * ContentBindingImpl implements their setters to mark dirty bits and request a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ResultState;
import app.profile.premium.BlockedUserAdapter;

public abstract class ContentBinding extends ViewDataBinding {
  public String title;
  public String description;
  public ResultState viewModel;
  public BlockedUserAdapter item;
  public final TextView descriptionView;
  public final RecyclerView listView;
  public final TitleLayoutBinding titleLayout;

  public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionView, RecyclerView listView, TitleLayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionView = descriptionView;
    this.listView = listView;
    this.titleLayout = titleLayout;
    // Makes the included title binding a child of this one, so ContentBindingImpl can push the
    // title into it and run its bindings.
    setContainedBinding(this.titleLayout);
  }

  public abstract void setTitle(String title);

  public abstract void setDescription(String description);

  public abstract void setViewModel(ResultState viewModel);

  public abstract void setItem(BlockedUserAdapter item);
}
