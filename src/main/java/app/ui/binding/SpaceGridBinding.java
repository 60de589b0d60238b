/*
 * Declares an abstract binding for a layout of Space views. The constructor forwards only the
 * binding component, the root and the local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

public abstract class SpaceGridBinding extends ViewDataBinding {
    public SpaceGridBinding(Object _bindingComponent, View _root, int _localFieldCount, Space gridSpace1, Space gridSpace2, Space gridSpace3, Space gridSpace4, Space gridSpace5, Space gridSpace6, Space gridSpace7, Space gridSpace8, Space gridSpace9) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
