/*
 * Holds typed handles to a checkbox card's views, including the binding of an included header
 * layout, plus a SettingToggleViewModel that a subclass applies through setPlayerModel. The
 * constructor stores the views under field names that differ from the parameter names. It also
 * links the header binding as a child, so that binding's rebind requests are routed through this
 * one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.login.SettingToggleViewModel;

public abstract class CheckboxCardBinding extends ViewDataBinding {

  public final TitleLayoutBinding headerBinding;
  public CheckboxCardBinding(
    Object _bindingComponent,
    View _root,
    int _localFieldCount
  , CheckBox Checkbox
  , ConstraintLayout Container
  , Button ActionButton
  , ImageButton HeaderIcon
  , FrameLayout LeftSpace
  , ConstraintLayout HeaderLayout
  , TextView Message
  , TitleLayoutBinding HeaderBinding
  , ImageButton FrameCloseButton
  , FrameLayout RightSpace
  , ConstraintLayout FrameButtonsLayout
  , TextView Description) {
    super(_bindingComponent,_root, _localFieldCount);
    this.checkbox = Checkbox;
    // Parameters are stored under other names: Container becomes cardLayout, LeftSpace leftPanel,
    // HeaderLayout contentLayout, RightSpace footerPanel and FrameButtonsLayout bottomLayout.
    this.cardLayout = Container;
    this.actionButton = ActionButton;
    this.leftPanel = LeftSpace;
    this.contentLayout = HeaderLayout;
    this.headerBinding = HeaderBinding;
    // link the included layout's binding to this one
    if (HeaderBinding !=null) {
      setContainedBinding(HeaderBinding);
    }
    this.footerPanel = RightSpace;
    this.bottomLayout = FrameButtonsLayout;
  }
  /**
   * Assigning this field directly triggers nothing; setPlayerModel is the entry point a subclass
   * uses to refresh the views.
   */
  public SettingToggleViewModel PlayerModel;
  public abstract void setPlayerModel(SettingToggleViewModel value);

  public final CheckBox checkbox;

  public final ConstraintLayout cardLayout;

  public final Button actionButton;

  public final FrameLayout leftPanel;

  public final ConstraintLayout contentLayout;

  public final FrameLayout footerPanel;

  public final ConstraintLayout bottomLayout;

}
