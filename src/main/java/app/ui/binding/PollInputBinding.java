/*
 * Declares the views of one poll option row (an input, a divider and two image buttons) and four
 * inputs: enabled, visible, text and constraints. Each input is set through an abstract setter
 * that a subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.galtedor.bora.api.client.model.PollConstraintsInfo;

public abstract class PollInputBinding extends ViewDataBinding {

  public PollInputBinding(
    Object _bindingComponent,
    View _root,
    int _localFieldCount
  , ImageButton SubmitButton
  , View Divider
  , EditText MessageInput
  , ImageButton DeleteButton) {
    super(_bindingComponent,_root, _localFieldCount);
    // SubmitButton is stored as deleteInput, MessageInput as optionInput and DeleteButton as
    // removeOption.
    this.deleteInput = SubmitButton;
    this.divider = Divider;
    this.optionInput = MessageInput;
    this.removeOption = DeleteButton;
  }
  public boolean Enabled;
  /**
   * Visible is a boxed Boolean and starts null, while Enabled is a primitive that starts false.
   */
  public Boolean Visible;
  public String Text;
  /**
   * Holds the constraints object; assigning it directly schedules no rebind.
   */
  public PollConstraintsInfo Constraints;
  public abstract void setEnabled(boolean value);
  public abstract void setVisible(Boolean value);
  public abstract void setText(String value);
  public abstract void setConstraints(PollConstraintsInfo value);

  public final ImageButton deleteInput;

  public final View divider;

  public final EditText optionInput;

  public final ImageButton removeOption;

}
