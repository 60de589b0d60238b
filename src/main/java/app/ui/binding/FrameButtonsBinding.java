/*
 * Exposes typed handles for a framed panel's divider, its action, left, right and close buttons,
 * and their layout, together with a MainViewModel slot. The constructor stores these views in
 * final fields, and a subclass implements setBoardModel to apply the model to them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Space;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.common.MainViewModel;

public abstract class FrameButtonsBinding extends ViewDataBinding {

  public FrameButtonsBinding(
    Object _bindingComponent,
    View _root,
    int _localFieldCount
  , Barrier Barrier
  , View Divider
  , FrameLayout FrameContent
  , Button ActionButton
  , ImageButton LeftButton
  , ImageButton RightButton
  , Space Space
  , ImageButton CloseButton
  , ConstraintLayout ButtonsLayout) {
    super(_bindingComponent,_root, _localFieldCount);
    this.divider = Divider;
    this.actionButton = ActionButton;
    this.leftButton = LeftButton;
    this.rightButton = RightButton;
    this.closeButton = CloseButton;
    this.buttonsLayout = ButtonsLayout;
  }
  /**
   * A plain field; assigning it directly bypasses setBoardModel and schedules no view update.
   */
  public MainViewModel BoardModel;
  public abstract void setBoardModel(MainViewModel value);

  public final View divider;

  public final Button actionButton;

  public final ImageButton leftButton;

  public final ImageButton rightButton;

  public final ImageButton closeButton;

  public final ConstraintLayout buttonsLayout;

}
