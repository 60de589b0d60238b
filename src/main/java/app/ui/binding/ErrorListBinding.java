/*
 * Binds an error layout whose only bound effect is disabling the list view. Construction maps the
 * views, then invalidateAll sets dirty bit 0x1 and requests a rebind, and executeBindings consumes
 * that bit by calling setEnabled(false) on listView. No variable or observed field feeds the
 * binding, so after the first pass no view changes until invalidateAll is called again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.obbetra.bora.R;

import app.data.BindingAdapters;

public class ErrorListBinding extends app.ui.binding.ScrollableListBinding  {

    /**
     * Maps the layout IDs to their slots in the array that mapBindings returns; slot 1 holds the
     * RecyclerView and slot 0 the root FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout rootLayout;

    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.error_container, 2);
        sViewsWithIds.put(R.id.error_message, 3);
    }

    public ErrorListBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root) {
        // mapBindings fills a four-slot array from the view tree, using sViewsWithIds to place the
        // views that have IDs.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout before handing them to the base binding
    private ErrorListBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0
                , (NestedScrollView) bindings[2]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[1]);
        FrameLayout frameLayout;
        listView.setTag(null);
        frameLayout = (FrameLayout) bindings[0];
        rootLayout = frameLayout;
        rootLayout.setTag(null);
        // Registering the binding on the root lets the data binding library look it up from that
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        // Every variable ID is reported as set, though no value is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Clearing the flags under the lock means a bit set after this point waits for the
            // next pass instead of being lost.
            dirtyFlags = 0L;
        }
        if ((flags & 1L) != 0L) {
            listView.setEnabled(false);
        }
    }
}
