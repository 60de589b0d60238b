/*
 * Binds one URL string to an image card: setUrl, or setVariable with id 100, stores the URL, sets
 * dirty bit 0x1 and requests a rebind, and executeBindings later loads that URL into imageView.
 * The setters and executeBindings share the dirty bits and read or write them only under the
 * instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.data.BindingAdapters;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obbetra.bora.R;

public class ImageCardBinding extends ImageUrlBinding {

    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public final SimpleDraweeView imageView;
    /**
     * Bit 0x1 marks a URL change and 0x2 a full rebind; zero means nothing is pending.
     */
    public long mDirtyFlags;

    public ImageCardBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private ImageCardBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ImageView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        (this.imageView = (SimpleDraweeView) bindings[1]).setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the initial -1 with the full-rebind bit 0x2 and schedules the first pass.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable is registered here, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        if (100 == n) {
            this.setUrl((String) o);
            return true;
        }
        return false;
    }

    @Override
    public void setUrl(final String url) {
        this.url = url;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(100);
        super.requestRebind();
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.close, 2);
    }

    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            // Because the flags are copied and then cleared under the lock, a setUrl that runs
            // during this pass sets a fresh bit for the next pass.
            this.mDirtyFlags = 0L;
        }
        final String url = this.url;
        // Mask 0x3 matches after setUrl (0x1) and after invalidateAll (0x2).
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            BindingAdapters.setImageUriDefaultSize(this.imageView, url, null, null);
        }
    }
}
