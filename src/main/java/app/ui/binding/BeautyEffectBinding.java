/*
 * Binds a layout of three views that has no variables. The constructor maps the views out of the
 * root, tags the root with this binding and invalidates it. The next executeBindings then applies
 * fixed slide bar settings and a 0.7 height ratio to the content layout. Only invalidateAll sets
 * the one dirty bit, so those settings are applied once after each full invalidation and not in
 * between.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbetra.bora.ui.beauty.BeautyEffectSlideBar;

import app.data.BindingAdapters;

public class BeautyEffectBinding extends BeautySlideBarBinding {

    /**
     * Only bit 0x1 is read; the constructor's -1 is narrowed to 1 when it calls invalidateAll.
     */
    public long mDirtyFlags;

    public BeautyEffectBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    private BeautyEffectBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // mapBindings fills the array in view-index order: slot 2 is the slide bar, slot 1 the
        // content layout and slot 0 the panel layout.
        super(bindingComponent, root, 0, (BeautyEffectSlideBar) array[2], (ConstraintLayout) array[1], (ConstraintLayout) array[0]);
        this.mDirtyFlags = -1L;
        this.slideBar.setTag((Object) null);
        this.contentLayout.setTag((Object) null);
        this.panelLayout.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags = 0L;
        // The flags are read and zeroed under one lock, so an invalidation that lands while views
        // are being bound stays set for the next pass.
        synchronized (this) {
            final long mDirtyFlags2 = this.mDirtyFlags;
            this.mDirtyFlags = mDirtyFlags;
            mDirtyFlags = mDirtyFlags2;
        }
        if ((mDirtyFlags & 0x1L) != 0x0L) {
            BeautyEffectSlideBar.configure(this.slideBar, -100L, 100L, 30L, 0L);
            BindingAdapters.setMaxHeightRatio(this.contentLayout, 0.7f);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        return true;
    }
}
