/*
 * Binds a CharSequence into a single text view that is also the layout root. setText, or
 * setVariable with id 127, stores the text and sets bit 0x1. invalidateAll sets 0x2, and
 * executeBindings writes the text when either bit is present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleTextBinding extends TextBinding {

    public TitleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View v) {
        // Slot 0 is the root, so the root view is the text view being bound.
        super(bindingComponent, v, 0, (TextView) ViewDataBinding.mapBindings(bindingComponent, v, 1, null, null)[0]);
        textView.setTag(null);
        v.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public long dirtyFlags = -1L;
    @Override
    public void setText(CharSequence text) {
        this.text = text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.CharSequence text = this.text;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null text, for example before setText is ever called, is written as null to the
            // text view.
            TextViewBindingAdapter.setText(this.textView, text);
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
                dirtyFlags = 0x2L;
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
            // Any id other than 127 returns false, so the caller knows this layout has no such
            // variable.
            if (127 == variableId) {
                setText((java.lang.CharSequence) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
}
