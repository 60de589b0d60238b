/*
 * Binds a nine-view dialog layout that has no data variables. The constructor resolves the views
 * into a slot array, hands them to the InputFormBinding superclass and marks the binding dirty.
 * The one binding pass then caps the input field at 500 characters. Dirty bits, guarded by this
 * object's monitor, record whether that pass is still due.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.obbetra.bora.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ConfirmDialogBinding extends InputFormBinding  {

    /**
     * Maps layout ids to slots for views without binding expressions. Slots 0 and 1 (root and
     * input field) are found by their binding tags instead, which is why only those two get
     * setTag(null) below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ok_button, 2);
        sViewsWithIds.put(R.id.cancel_button, 3);
        sViewsWithIds.put(R.id.contents_top, 4);
        sViewsWithIds.put(R.id.label, 5);
        sViewsWithIds.put(R.id.clear, 6);
        sViewsWithIds.put(R.id.title_underline, 7);
        sViewsWithIds.put(R.id.title_count_indicator, 8);
    }

    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with bit 0x1,
     * the only bit executeBindings tests.
     */
    public long mDirtyFlags = -1L;
    public ConfirmDialogBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ConfirmDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (ImageButton) bindings[6]
                , (Guideline) bindings[4]
                , (EditText) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (View) bindings[7]);
        inputField.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag, so the binding
        // can be found from the view.
        root.setTag(androidx.databinding.library.baseAdapters.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits another thread sets during the pass stay for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Bit 0x1 comes only from invalidateAll. The constructor's call therefore applies the
            // 500 limit on the first pass, and it is not applied again until the next
            // invalidateAll.
            TextViewBindingAdapter.setMaxLength(this.inputField, 500);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for every id, because this layout declares no variable to check against.
        return true;
    }
}
