/*
 * Declares a settings row's views (info and edit buttons, checkbox, input field, value text and
 * root) and six inputs: description, a PlayItemConstraintsInfo, enabled, timestamp, checked and
 * name. Each input has an abstract setter that a subclass implements to update the row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.playcenter.PlayItemConstraintsInfo;

public abstract class SettingsItemBinding extends ViewDataBinding {

  public SettingsItemBinding(
    Object _bindingComponent,
    View _root,
    int _localFieldCount
  , ImageButton InfoButton
  , CheckBox Checkbox
  , ConstraintLayout RootLayout
  , ImageButton EditButton
  , EditText InputField
  , TextView ValueView) {
    super(_bindingComponent,_root, _localFieldCount);
    this.infoButton = InfoButton;
    this.checkbox = Checkbox;
    this.rootLayout = RootLayout;
    this.editButton = EditButton;
    this.inputField = InputField;
    this.valueView = ValueView;
  }
  public String Description;
  public PlayItemConstraintsInfo SettingModel;
  public boolean Enabled;
  /**
   * Timestamp is a boxed Long and starts null; Enabled and Checked are primitives that start
   * false.
   */
  public Long Timestamp;
  public boolean Checked;
  public String Name;
  /**
   * Each setter is the only route by which a new value can reach the views; changing the matching
   * field alone does nothing.
   */
  public abstract void setDescription(String value);
  public abstract void setSettingModel(PlayItemConstraintsInfo value);
  public abstract void setEnabled(boolean value);
  public abstract void setTimestamp(Long value);
  public abstract void setChecked(boolean value);
  public abstract void setName(String value);

  public final ImageButton infoButton;

  public final CheckBox checkbox;

  public final ConstraintLayout rootLayout;

  public final ImageButton editButton;

  public final EditText inputField;

  public final TextView valueView;

}
