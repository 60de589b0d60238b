/*
 * Minimal ViewDataBinding base: it declares no view fields, variables or setters, and only
 * forwards the component, root and field count to its superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyFrameBinding extends ViewDataBinding {
  public EmptyFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout emptyfragmentcontainer) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
