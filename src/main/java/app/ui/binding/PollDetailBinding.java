/*
 * Concrete binding for a layout with a message text, a container and an action button, built on
 * ActionTextBinding. Each setter, and setVariable for ids 58, 210 and 152, stores the value, ORs a
 * dirty bit under the object lock, notifies the property id and requests a rebind. executeBindings
 * later takes and clears the bits and updates only the views whose mask they touch. The bits are 1
 * active, 2 checked, 4 text and 8 a full refresh; invalidateAll sets the full-refresh bit and
 * every mask includes it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PollDetailBinding extends ActionTextBinding {

    public long dirtyFlags;

    /**
     * mapBindings gathers three views by binding index; the constructor casts 0 to
     * ConstraintLayout, 1 to TextView and 2 to Button.
     */
    public PollDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private PollDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (ConstraintLayout) bindings[0],
                (Button) bindings[2]);
        // Replaced by invalidateAll below, so the first pass sees bit 8 alone, which every mask
        // contains, and sets all three views.
        this.dirtyFlags = -1;
        this.messageText.setTag(null);
        this.container.setTag(null);
        this.actionButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setText(String text) {
        this.mText = text;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the setters' lock means a bit set during this pass is kept for
        // the next one rather than lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean enabled = this.mActive;
        boolean checked = this.mChecked;
        String text = this.mText;

        // Mask 9 is enabled or a full refresh. A null or false enabled hides the root layout; true
        // shows it.
        boolean enabledFlag = (dirtyFlags & 9) != 0 && !ViewDataBinding.safeUnbox(enabled);
        // The button is shown only while checked is true.
        boolean itemAndroidButtonSelectedBoolean = (dirtyFlags & 0xa) != 0 && !checked;
        if ((dirtyFlags & 0xc) != 0) {
            TextViewBindingAdapter.setText(this.messageText, text);
        }
        if ((dirtyFlags & 9) != 0) {
            BindingAdapters.setVisibleOrGone(this.container, enabledFlag);
        }
        if ((dirtyFlags & 0xa) != 0) {
            BindingAdapters.setVisibleOrGone(this.actionButton, itemAndroidButtonSelectedBoolean);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A null for 210 throws NullPointerException as the Boolean unboxes into setChecked's
        // boolean; 58 stays a Boolean, so null is allowed and later unboxes to false.
        switch (variableId) {
            case 58:
                this.mActive = (Boolean) variable;
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                notifyPropertyChanged(58);
                super.requestRebind();
                return true;
            case 210:
                setChecked((Boolean) variable);
                return true;
            case 152:
                setText((String) variable);
                return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
