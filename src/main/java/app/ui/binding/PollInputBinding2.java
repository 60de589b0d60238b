/*
 * Binds one poll-option input row from four variables: enabled, text, constraints and visible.
 * Each setter marks a dirty bit, and executeBindings applies only the changed ones. The text field
 * is two-way: a watcher installed on full rebind feeds each edit back through setText. Enabled
 * drives the root's activated state and, together with the text, whether the clear button is
 * shown. Constraints set the input's maximum length, and visible decides whether the remove button
 * is enabled.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.data.BindingAdapters;

import com.galtedor.bora.api.client.model.PollConstraintsInfo;
import com.obbetra.bora.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PollInputBinding2 extends PollInputBinding {

    /**
     * Held in this class rather than the parent, and filled from slot 0 of the bindings array
     * after super returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

	public PollInputBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots. VIEW_IDS adds the divider, which has no binding tag, as slot 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null  , VIEW_IDS));
    }

    private PollInputBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[3]
                , (View) bindings[4]
                , (EditText) bindings[1]
                , (ImageButton) bindings[2]
        );
        this.deleteInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionInput.setTag(null);
        this.removeOption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x10 is in every input mask below. It is also the only bit
                // that installs the text watcher.
                dirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (176 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (178 == variableId) {
            setText((String) variable);
        }
        else if (30 == variableId) {
            setConstraints((PollConstraintsInfo) variable);
        }
        else if (212 == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.Enabled = enabled;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String text) {
        this.Text = text;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    @Override
    public void setConstraints(@Nullable PollConstraintsInfo constraints) {
        this.Constraints = constraints;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setVisible(@Nullable Boolean visible) {
        this.Visible = visible;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // writes the edited text back into the text variable
    public InverseBindingListener inputTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // setText marks bit 0x2, so the following pass rechecks whether the clear button
            // should show for the edited text.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(optionInput);
            PollInputBinding2.this.setText(callbackArg_0);
        }
    };

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean enabled = this.Enabled;
        java.lang.String text = this.Text;
        com.galtedor.bora.api.client.model.PollConstraintsInfo constraints = this.Constraints;
        java.lang.Boolean visible = this.Visible;
        boolean notEnabled = false;
        int constraintsMaxOptionTextLength = 0;
        boolean visibleValue = false;
        boolean textEmpty = false;
        boolean clearButtonInvisible = false;


        // 0x13 is enabled, text or full rebind; text is included because the clear button depends
        // on it. Not enabled adds 0x40, and enabled adds 0x20.
        if ((dirtyFlags & 0x13L) != 0) {
            notEnabled = !enabled;
            if((dirtyFlags & 0x13L) != 0) {
                if(notEnabled) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {


            // With null constraints the length stays 0, and that 0 is passed to setMaxLength as
            // is.
            if (constraints != null) {
                // read constraints.maxOptionTextLength
                constraintsMaxOptionTextLength = constraints.getMaxOptionTextLength();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null visible unboxes to false.
            visibleValue = ViewDataBinding.safeUnbox(visible);
        }
        // Emptiness is computed only when enabled, since a disabled row hides the clear button
        // regardless. A null text counts as length 0.
        if ((dirtyFlags & 0x20L) != 0) {
            // read text.length() == 0
            textEmpty = (((text != null) ? text.length() : 0)) == (0);
        }

        if ((dirtyFlags & 0x13L) != 0) {
            // Example: enabled with text "" gives true, so the clear button is invisible. Enabled
            // with "abc" gives false, so it shows. Disabled hides it for any text.
            clearButtonInvisible = notEnabled ? true : textEmpty;
        }
        if ((dirtyFlags & 0x13L) != 0) {
            BindingAdapters.setInvisibleWhen(this.deleteInput, clearButtonInvisible);
        }
        if ((dirtyFlags & 0x11L) != 0) {

                    // Activation follows the enabled variable only. The version check skips the
                    // call below API 11.
                    if (android.os.Build.VERSION.SDK_INT >= 11) {
                    this.rootLayout.setActivated(enabled);
                    }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setMaxLength(this.optionInput, constraintsMaxOptionTextLength);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.optionInput, text);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached on full rebind only. The null arguments leave the before, on and after
            // callbacks unset, so only the inverse listener receives changes.
            TextViewBindingAdapter.setTextWatcher(this.optionInput, null, null, null, inputTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The remove button's enabled state comes from visible, not from enabled.
            removeOption.setEnabled(visibleValue);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
	/**
	 * Maps the divider id to slot 4, so mapBindings finds that view by id rather than by tag.
	 */
	@Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.divider, 4);
    }

	/* flag mapping
        flag 0 (0x1L): enabled
        flag 1 (0x2L): text
        flag 2 (0x4L): constraints
        flag 3 (0x8L): visible
        flag 4 (0x10L): full rebind
        flag 5 (0x20L): enabled is true
        flag 6 (0x40L): enabled is false
    flag mapping end*/
}
