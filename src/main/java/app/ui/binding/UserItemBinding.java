/*
 * Binds a user row of an image and a name that has no variables. It only locates the views, tags
 * the root and keeps one dirty bit that each pass clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obbetra.bora.R;

public class UserItemBinding extends ImageTextBinding {
	public static final SparseIntArray viewsWithIds;
	static  {
		viewsWithIds = new SparseIntArray();
		// Image and name are found by id at indexes 1 and 2, so neither carries a binding tag to
		// clear.
		viewsWithIds.put(R.id.image, 1);
		viewsWithIds.put(com.obbetra.bora.R.id.name, 2);
	}
	
	public long dirtyFlags = -1L;
	public final ConstraintLayout root;
	
	public UserItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
	}
	
	private UserItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
		// Index 0 is the root ConstraintLayout, whose tag is cleared once it is mapped.
		this.root = (ConstraintLayout) bindings[0];
		this.root.setTag(null);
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
        // Accepts any variable id without storing it.
        return true;
    }
	
	
}
