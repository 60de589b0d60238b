/*
 * Abstract data-binding base for a screen with a title, a list, an action button and an included
 * title layout. It also holds three bindable variables: a ResultState, a TeamApplicantAdapter and
 * a TeamViewModel. Concrete subclasses implement the three setters, and the fields here keep the
 * values they are given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ResultState;
import app.team.rx.TeamApplicantAdapter;
import app.team.rx.TeamViewModel;

public abstract class ActivityContentBinding extends ViewDataBinding {
  public ResultState viewModel;
  public TeamApplicantAdapter detail;
  public TeamViewModel header;
  public final TextView titleView;
  public final RecyclerView listView;
  public final Button actionButton;
  public final ConstraintLayout rootLayout;
  public final TitleLayoutBinding layoutTitle;

  public ActivityContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, RecyclerView listView, Button actionButton,
      View dividerView, ConstraintLayout rootLayout, TextView nicknameView,
      TitleLayoutBinding layoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.listView = listView;
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.layoutTitle = layoutTitle;
    // Registers the included title binding as a child of this one, so it is tracked and rebound
    // together with it. This must run after layoutTitle has been assigned.
    setContainedBinding(this.layoutTitle);
  }

  public abstract void setViewModel(ResultState viewModel);

  public abstract void setDetail(TeamApplicantAdapter detail);

  public abstract void setHeader(TeamViewModel header);
}
