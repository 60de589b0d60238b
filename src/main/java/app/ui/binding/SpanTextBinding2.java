/*
 * Binds a layout whose only view is a SimpleDraweeSpanTextView and which has no variables. The
 * constructor maps that single view, and executeBindings only clears the dirty bit set by
 * invalidateAll.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.span.SimpleDraweeSpanTextView;

public class SpanTextBinding2 extends SpanTextBinding {

    public SpanTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View v) {
        // A single slot is mapped, and slot 0 is the root, so the root view itself is the span
        // text view.
        super(bindingComponent, v, 0, (SimpleDraweeSpanTextView) ViewDataBinding.mapBindings(bindingComponent, v, 1, null, null)[0]);
        spanTextView.setTag(null);
        v.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public long dirtyFlags = -1L;

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variable is stored; true is returned for any id.
        return variableSet;
    }
}
