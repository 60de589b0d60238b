/*
 * Binds a checked flag and a text string to a row with an icon and a text view. setChecked and
 * setText each set their own dirty bit and request a rebind. executeBindings then updates only the
 * views whose bits are set: the icon's gone state follows the inverse of checked, and the text
 * view shows the text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.data.BindingAdapters;

public class ToggleIconBinding extends ToggleTextBinding {

    public final ConstraintLayout root;
    public final ImageView icon;
    /**
     * Bits: 0x1 means checked changed, 0x2 text changed and 0x4 a full invalidation. The initial
     * -1 is overwritten by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;

    public ToggleIconBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 3 views through their tags, as no id map is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ToggleIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.textView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            // Id 5 routes to setChecked and id 36 to setText. For id 5 the value must be a
            // non-null Boolean, because the cast unboxes it.
            setChecked((boolean) variable);
        } else if (36 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setText(String Text) {
        this.mText = Text;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean Checked = this.mChecked;
        boolean iconVisibleInversedChecked = false;
        String Text = this.mText;

        // Mask 0x5 means checked or invalidate, and 0x6 means text or invalidate. For example,
        // after only setText the flags are 0x2: 0x2 & 0x5 is 0, so the icon is left alone, while
        // 0x2 & 0x6 is nonzero, so the text updates.
        if ((dirtyFlags & 0x5L) != 0) {
            iconVisibleInversedChecked = !Checked;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: checked true passes false to setGone, and checked false passes true.
            BindingAdapters.setGone(this.icon, iconVisibleInversedChecked);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.textView, Text);
        }
    }
}
