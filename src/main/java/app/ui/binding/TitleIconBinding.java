/*
 * Binds a BeautyEffect's name and icon resources to a text view and an image view, and binds a
 * loading flag to the activated state of a divider and the icon. Each setter stores its value,
 * sets its own dirty bit and requests a rebind. executeBindings snapshots the bits under the lock.
 * It resolves the string and drawable from the root view's context only when the effect bit or the
 * full-rebind bit is set.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.data.DrawablesKt;
import app.face.BeautyEffect;

public class TitleIconBinding extends PollItemBinding {
    public final ConstraintLayout rootLayout;
    /**
     * Bit 1 is the effect, bit 2 the loading flag and bit 4 a full rebind from invalidateAll; the
     * constructor's invalidateAll replaces the initial -1 with 4.
     */
    public long dirtyFlags = -1;

    public TitleIconBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private TitleIconBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (TextView) objects[3], (View) objects[1], (ImageView) objects[2]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        this.iconView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BeautyEffect effect = this.pollItem;
        boolean loading = this.loading;
        String string = null;
        // Mask 5 is the effect bit plus the full-rebind bit, so changing only loading (snapshot 2)
        // skips the resource lookups.
        long itemDirty = 5L & j;
        Drawable drawable;
        if (itemDirty != 0) {
            int nameRes = 0;
            int iconRes;
            // A null effect leaves both resource ids at 0.
            if (effect != null) {
                nameRes = effect.nameRes;
                iconRes = effect.iconRes;
            } else {
                iconRes = 0;
            }
            string = getRoot().getContext().getString(nameRes);
            drawable = DrawablesKt.loadDrawable(getRoot().getContext(), iconRes);
        } else {
            drawable = null;
        }
        long loadingDirty = j & 6L;
        if (itemDirty != 0) {
            TextViewBindingAdapter.setText(this.titleText, string);
            this.iconView.setImageDrawable(drawable);
        }
        // Mask 6 is the loading bit plus the full-rebind bit, and setActivated requires API 11.
        // Both views take the same flag.
        if (loadingDirty != 0 && getBuildSdkInt() >= 11) {
            this.divider.setActivated(loading);
            this.iconView.setActivated(loading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 103 takes the effect and id 113 the loading flag. A null Boolean for 113 throws
        // NullPointerException when unboxed.
        if (103 == variableId) {
            this.setPollItem((BeautyEffect) variable);
        } else if (113 != variableId) {
            return false;
        } else {
            this.setLoading(((Boolean) variable).booleanValue());
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPollItem(BeautyEffect pollItem) {
        this.pollItem = pollItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
}
