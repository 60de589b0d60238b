/*
 * Shows a single title string in a TextView inside a FrameLayout. setTitle stores it and sets
 * dirty bit 1, and invalidateAll sets bit 2. executeBindings writes the label when either bit is
 * set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SimpleTextBinding extends TitleBinding3 {
    public long mDirtyFlags = -1;

    public SimpleTextBinding(DataBindingComponent bindingComponent, View view) {
        // 2 slots: 0 is the FrameLayout container and 1 is the label.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    private SimpleTextBinding(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        super(bindingComponent, view, 0, (FrameLayout) boundViews[0], (TextView) boundViews[1]);

        this.container.setTag(null);
        this.label.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock keeps a setTitle made during this pass for the next one.
            this.mDirtyFlags = 0;
        }
        String title = this.title;
        // 3 covers a title change (1) and a full refresh (2); a null title is passed straight to
        // setText.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.label, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone makes the next pass write the label.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 162 is accepted; other ids return false, and a non-String value fails the cast.
        if (162 != variableId) {
            return false;
        }
        setTitle((String) variable);
        return true;
    }
}
