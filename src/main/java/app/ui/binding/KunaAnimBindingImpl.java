/*
 * Positions a guideline at half the screen height on each full refresh; the layout has no
 * variables. invalidateAll marks bit 1, and executeBindings computes heightPixels / 2 from the
 * display metrics and applies it through BindingAdapters.setGuidelineBegin. setVariable accepts
 * any id without storing anything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbetra.bora.R;
import com.obbetra.bora.base.widget.AnimatingDraweeView;

import app.data.BindingAdapters;

public class KunaAnimBindingImpl extends GuidedItemBinding {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Only bit 1 is used, and it means a full refresh.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // The animation view is found by id into slot 2.
        sparseIntArray.put(R.id.kuna_anim, 2);
    }

    public KunaAnimBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private KunaAnimBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the guideline, slot 2 the animation view and slot 0 the root layout.
        super(bindingComponent, root, 0, (Guideline) bindings[1], (AnimatingDraweeView) bindings[2], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.guideline.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int offset = 0;
        if ((dirtyFlags & 1) != 0) {
            // half of the screen height
            offset = getRoot().getContext().getResources().getDisplayMetrics().heightPixels / 2;
        }
        if ((dirtyFlags & 1) != 0) {
            // Example: a 2400-pixel-high display puts the guideline 1200 pixels from the start; an
            // odd 2401 also gives 1200 through integer division.
            BindingAdapters.setGuidelineBegin(this.guideline, offset);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id even though nothing is stored, so no id is ever reported as
        // unknown.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
