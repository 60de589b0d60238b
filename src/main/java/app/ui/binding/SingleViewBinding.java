/*
 * Binding for a layout whose root is several sibling views, holding a single text view and no
 * variables. It tags each root view with itself and tracks one dirty bit. Its executeBindings only
 * clears that bit, so no view is ever updated from data.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleViewBinding extends SingleTextBinding {
  /**
   * Starts at -1, becomes 0x1 through invalidateAll in the constructor, and is reset to 0 by
   * executeBindings.
   */
  public long dirtyFlags = -1L;

  public SingleViewBinding(DataBindingComponent bindingComponent, View[] root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private SingleViewBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    // The first root view becomes the binding's root, and the single mapped slot is the text view.
    super(bindingComponent, root[0], 0, (TextView) bindings[0]);
    this.textView.setTag(null);
    // Every root view carries the binding tag, so the binding can be found from any of them.
    for (View view : root) {
      view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
          dirtyFlags = 0;
        }
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
          dirtyFlags = 0x1L;
        }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
      return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
