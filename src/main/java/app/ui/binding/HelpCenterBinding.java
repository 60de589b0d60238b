/*
 * Binds a help-center layout that has no variables. The constructor maps the root, placeholder and
 * help_center views from the inflated tree, hands the two text views to TitleBinding and registers
 * itself on the root view. The rebind cycle only tracks a dirty flag, because executeBindings
 * pushes nothing into the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbetra.bora.R;

public class HelpCenterBinding extends TitleBinding {
    /**
     * Maps view ids to slots in the array that mapBindings returns; slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.placeholder, 1);
        viewIdMap.put(R.id.help_center, 2);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Dirty bits; they start as -1, and the constructor's invalidateAll replaces that with 1.
     */
    public long pendingFlags = -1;

    public HelpCenterBinding(final DataBindingComponent bindingComponent, final View rootView) {
        // Three slots: root, placeholder and help_center.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, viewIdMap));
    }

    private HelpCenterBinding(final DataBindingComponent bindingComponent, final View rootView, final Object[] views) {
        // The help_center view is passed to the parent first and the placeholder second.
        super(bindingComponent, rootView, 0, (TextView) views[2], (TextView) views[1]);

        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);

        // Lets data binding find this object from its root view, as DataBindingUtil.getBinding
        // does.
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object component, final int fieldId) {
        // No fields are observed, since the parent is given a local field count of 0, so there is
        // never a change to react to.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }
}
