/*
 * Two-way binds an ObservableBoolean to a check box and a plain string to a label. setChecked
 * registers the observable in local field 0, so its changes come back through onFieldChange and
 * onChangeChecked. checkedListener copies user clicks back into the same observable. Bit 0x1 means
 * the checked state changed, 0x2 means the label changed and 0x4 means a full invalidate, which is
 * the only time the listener is attached.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CheckBoxBinding extends CheckBinding {

    public CheckBoxBinding(androidx.databinding.DataBindingComponent bindingComponent, View v) {
        // Three slots with no id map: 0 is the root layout, 1 the check box and 2 the label.
        this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 3, null, null));
    }
    private CheckBoxBinding(androidx.databinding.DataBindingComponent bindingComponent, View v, Object[] t) {
        // One local field, slot 0, is reserved for the observable checked state.
        super(bindingComponent, v, 1, (CheckBox) t[1], (TextView) t[2]);
        checkBox.setTag(null);
        labelView.setTag(null);
        rootLayout = (ConstraintLayout) t[0];
        rootLayout.setTag(null);
        v.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    @Override
    public void setChecked(ObservableBoolean checked) {
        // Registering local field 0 makes later property changes of this observable arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, checked);
        this.checked = checked;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean checkedGet = false;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean checked = this.checked;
        java.lang.String label = this.label;

        // Mask 0x5 covers a checked change or a full invalidate; a null observable leaves
        // checkedGet false, so the box is shown unchecked.
        if ((dirtyFlags & 0x5L) != 0) {
                if (checked != null) {
                    checkedGet = checked.get();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedGet);
        }
        // Runs only on a full invalidate (0x4), so the inverse listener is attached once after
        // construction rather than on every value change.
        if ((dirtyFlags & 0x4L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedListener);
        }
        // Mask 0x6 covers a label change or a full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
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
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered, so any other local field id is ignored.
                return onChangeChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChecked(ObservableBoolean checked, int fieldId) {
        // Field id 0 is the catch-all change notification, which is how an ObservableBoolean
        // reports a new value; returning true asks the library to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (5 == variableId) {
                setChecked((androidx.databinding.ObservableBoolean) variable);
            }
            else if (36 == variableId) {
                setLabel((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    // Writes the check box state back into the observable and notifies its callbacks.
    public androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {

            @Override
            public void onChange() {
                // The state is read from the view at the moment of the user's change.
                boolean callbackArg_0 = checkBox.isChecked();
                ObservableBoolean checked = CheckBoxBinding.this.checked;

                boolean checkedJavaLangObjectNull = (checked) != (null);
                // With no observable set, the user's change is not stored anywhere.
                if (checkedJavaLangObjectNull) {
                    // Setting the observable notifies field 0, which sets bit 0x1 through
                    // onChangeChecked, so the next pass writes the same value back into the check
                    // box.
                    checked.set(callbackArg_0);
                }
            }
        };
}
