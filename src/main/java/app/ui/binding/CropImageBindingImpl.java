/*
 * Wires an image crop layout's views to typed fields and carries no bound data. mapBindings fills
 * a seven-slot array, with slot 0 holding the root layout and slots 1 to 6 holding views found by
 * id, and the constructor passes these views to the parent. The rebind cycle only sets and clears
 * a single invalidate-all flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbetra.bora.R;

public class CropImageBindingImpl extends ImageCropBinding  {

    /**
     * Each id is paired with the array index where mapBindings places that view, and the
     * constructor's casts read those same indices, so the two must change together.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dummy, 1);
        sViewsWithIds.put(R.id.crop_image_view, 2);
        sViewsWithIds.put(R.id.buttons_layout, 3);
        sViewsWithIds.put(R.id.left_rotate_button, 4);
        sViewsWithIds.put(R.id.right_rotate_button, 5);
        sViewsWithIds.put(R.id.ok_button, 6);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;

    public long mDirtyFlags = -1L;

    public CropImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private CropImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (com.edmodo.cropper.CropImageView) bindings[2]
                , (android.widget.Space) bindings[1]
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.Button) bindings[6]
                , (android.widget.ImageButton) bindings[5]
        );
        // The root relative layout sits at index 0 and is kept here; clearing its tag removes the
        // marker mapBindings used to find it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports success for any id without storing anything, since this binding holds no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the flag that makes hasPendingBindings return
        // true.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
