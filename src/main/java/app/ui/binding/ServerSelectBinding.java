/*
 * Concrete binding for a server and region selection layout that has no bound variables. It maps
 * nine views by id into SpaceGridBinding's fields, each cast to Space, and also keeps the root
 * FrameLayout. executeBindings only clears the dirty flags and never changes a view, so what this
 * binding provides is typed access to the mapped views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbetra.bora.R;

public class ServerSelectBinding extends SpaceGridBinding {
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout mboundView0;
    static {
        // Maps each view id to a binding slot: slot 0 is the root, and slots 1 to 9 come from this
        // table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email_login_button, 1);
        sViewsWithIds.put(R.id.server_url, 2);
        sViewsWithIds.put(R.id.select_server_button, 3);
        sViewsWithIds.put(R.id.selected_region, 4);
        sViewsWithIds.put(R.id.select_region_button, 5);
        sViewsWithIds.put(R.id.selected_webview, 6);
        sViewsWithIds.put(R.id.selected_new_webview, 7);
        sViewsWithIds.put(R.id.select_webview_button, 8);
        sViewsWithIds.put(R.id.clear_server_info, 9);
    }

    public ServerSelectBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ServerSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Every one of slots 1 to
        // 9 is cast to Space, so a layout that gives one of these ids to another view type throws
        // ClassCastException here.
        super(bindingComponent, root, 0, (Space) bindings[9], (Space) bindings[1], (Space) bindings[5],
                (Space) bindings[3], (Space) bindings[8], (Space) bindings[7], (Space) bindings[4],
                (Space) bindings[6], (Space) bindings[2]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // A pass only clears the flags, because there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value makes hasPendingBindings return true until the next pass clears
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and stores nothing, so no variable can affect these views.
        return true;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
