/*
 * Binds a layout whose ConstraintLayout root holds a FrameLayout found by the fragment_container
 * ID; it has no variables or observed fields. executeBindings only clears the dirty bits, so
 * hasPendingBindings is true from construction until the first pass, then false until
 * invalidateAll sets bit 1 again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obbetra.bora.R;

public class FragmentContainerBinding extends app.ui.binding.EmptyFrameBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.fragment_container, 1);
    }

    public FragmentContainerBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
        // Two slots: 0 is the root and 1 is the container placed through sViewsWithIds.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 2, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout before handing them to the base binding
    private FragmentContainerBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0
                , (FrameLayout) bindings[1]);
        ConstraintLayout constraintLayout;
        constraintLayout = (ConstraintLayout) bindings[0];
        rootLayout = constraintLayout;
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any ID, so no variable is ever refused, but none is kept.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view changes here; clearing the flags is all a pass does.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
