/*
 * Gives typed access to a room detail dialog's views: two text inputs, title, count, hint, cancel
 * and confirm labels, close and back buttons, and two dividers. It also holds a
 * SelectedKeywordViewModel and a FocusTarget, each applied through an abstract setter that a
 * subclass implements. The constructor stores each view in a final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.obbetra.bora.ui.main.RoomDetailDialogFragment;

import app.live.event.message.SelectedKeywordViewModel;

public abstract class RoomDetailDialogBinding extends ViewDataBinding {

  public RoomDetailDialogBinding(
    Object _bindingComponent,
    View _root,
    int _localFieldCount
  , TextView TitleText
  , Guideline CountGuideline
  , EditText KeywordInput
  , EditText SearchInput
  , TextView LabelText
  , TextView DescriptionText
  , TextView CancelText
  , TextView ConfirmText
  , ImageButton CloseButton
  , TextView CountText
  , View Divider
  , ImageButton BackButton
  , TextView HintText
  , View BottomDivider) {
    super(_bindingComponent,_root, _localFieldCount);
    this.titleText = TitleText;
    // keywordInput and searchInput are both EditText and are stored in parameter order, so swapped
    // arguments would still compile but bind the wrong fields.
    this.keywordInput = KeywordInput;
    this.searchInput = SearchInput;
    this.cancelText = CancelText;
    this.confirmText = ConfirmText;
    this.closeButton = CloseButton;
    this.countText = CountText;
    this.divider = Divider;
    this.backButton = BackButton;
    this.hintText = HintText;
    this.bottomDivider = BottomDivider;
  }
  /**
   * Two separate inputs with separate setters; writing these fields directly triggers nothing.
   */
  public SelectedKeywordViewModel RoomDetailModel;
  public RoomDetailDialogFragment.FocusTarget RoomDetail;
  public abstract void setRoomDetailModel(SelectedKeywordViewModel value);
  public abstract void setRoomDetail(RoomDetailDialogFragment.FocusTarget value);

  public final TextView titleText;

  public final EditText keywordInput;

  public final EditText searchInput;

  public final TextView cancelText;

  public final TextView confirmText;

  public final ImageButton closeButton;

  public final TextView countText;

  public final View divider;

  public final ImageButton backButton;

  public final TextView hintText;

  public final View bottomDivider;

}
