/*
 * Holds a list layout's title text, recycler view, progress bar and an included title layout
 * binding. It also holds four inputs, a ResultState, a title, a subtitle and a FriendListAdapter,
 * which a subclass applies through abstract setters. The constructor links the included binding as
 * a child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.profile.premium.FriendListAdapter;
import app.data.ResultState;

public abstract class RecyclerProgressBinding extends ViewDataBinding {

  /**
   * May be null; the constructor links it only when present.
   */
  public final TitleLayoutBinding innerBinding;
  public RecyclerProgressBinding(
    Object _bindingComponent,
    View _root,
    int _localFieldCount
  , TextView TitleView
  , RecyclerView ListView
  , ProgressBar ProgressBar
  , TitleLayoutBinding InnerBinding) {
    super(_bindingComponent,_root, _localFieldCount);
    this.titleView = TitleView;
    this.listView = ListView;
    this.progressBar = ProgressBar;
    this.innerBinding = InnerBinding;
    // link the included layout's binding to this one
    if (InnerBinding !=null) {
      setContainedBinding(InnerBinding);
    }
  }
  /**
   * Plain storage; writing these fields directly does not rebind the views.
   */
  public ResultState Profile;
  public String Title;
  public String Subtitle;
  public FriendListAdapter Item;
  public abstract void setProfile(ResultState value);
  public abstract void setTitle(String value);
  public abstract void setSubtitle(String value);

  public final TextView titleView;

  public final RecyclerView listView;

  public final ProgressBar progressBar;

  public abstract void setItem(FriendListAdapter value);

}
