/*
 * Binds a counted text input whose single bound value, count, becomes the input field's maximum
 * length. setCount marks bit 1 and invalidateAll sets bit 2, and executeBindings applies the limit
 * when either is set. Nothing is observed, so onFieldChange returns false and changes arrive only
 * through setCount or setVariable.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obbetra.bora.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SearchBarBinding2 extends CountedInputBinding {
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Label, count and clear are found by id at indexes 2 to 4. The input at index 1 is found
        // by its binding tag, which the constructor then clears.
        viewsWithIds.put(R.id.label, 2);
        viewsWithIds.put(R.id.count, 3);
        viewsWithIds.put(R.id.clear, 4);
    }

    public long dirtyFlags = -1L;
    public final ConstraintLayout root;

    public SearchBarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private SearchBarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this binding observes nothing.
        super(bindingComponent, root, 0, (ImageButton) bindings[4], (TextView) bindings[3], (EditText) bindings[1], (TextView) bindings[2]);
        inputField.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setCount(int count) {
        this.count = count;

        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int count = this.count;
        if ((dirtyFlags & 0x3L) != 0L) {
            // Example: setCount(20) sets bit 1, and the next pass caps input at 20 characters.
            TextViewBindingAdapter.setMaxLength(this.inputField, count);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int var, Object data) {
        switch (var) {
            case 148: {
                // The Integer is unboxed for setCount, so null data throws here.
                setCount((Integer) data);
                return true;
            }
        }
        return false;
    }
}
