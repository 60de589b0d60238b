/*
 * Abstract binding for an input form with a label, a close button, a text field, a hint and a
 * counter view, all kept as final fields. The form has no bindable variables, so any updates go
 * through these view fields directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class InputFormBinding extends ViewDataBinding {
  public final TextView labelView;
  public final ImageButton closeButton;
  public final EditText inputField;
  public final TextView hintView;
  public final TextView counterView;

  public InputFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView, ImageButton closeButton, Guideline guideline, EditText inputField,
      TextView textView, TextView hintView, TextView counterView, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.closeButton = closeButton;
    this.inputField = inputField;
    this.hintView = hintView;
    this.counterView = counterView;
  }
}
