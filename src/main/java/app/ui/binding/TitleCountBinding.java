/*
 * Abstract binding pairing a title text with a count text. label is a String and count is a boxed
 * Integer, so count can be null until setCount runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleCountBinding extends ViewDataBinding {
  public final TextView titleView;
  public final TextView countView;
  public String label;
  public Integer count;

  public TitleCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.countView = countView;
  }

  public abstract void setLabel(String label);

  public abstract void setCount(Integer count);
}
