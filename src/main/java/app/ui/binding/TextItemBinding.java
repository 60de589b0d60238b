/*
 * Binds a layout whose only view is a title text with no variables, so a pass just clears the
 * dirty flag and leaves the text as it is.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class TextItemBinding extends TitleOnlyBinding {
	public long dirtyFlags = -1L;
	
	public TextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One view at index 0 serves as both root and title.
        super(bindingComponent, root, 0, (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
		titleView.setTag(null);
		root.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}
	
	
	@Override
	public void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
    }
	
	@Override
	public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
	
	@Override
	public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
	
	@Override
	public boolean onFieldChange(int localFieldId,Object object,int fieldId) {
        return false;
    }
	
	@Override
	public boolean setVariable(int var,Object data) {
        // Returns true for any variable id and stores nothing.
        return true;
    }
	
	
}
