/*
 * Binds one roulette option row: an editable option name with a maximum length, an order label
 * built from limit, a title and a back button whose visibility depends on whether the row is
 * enabled and has text. Four setters store enabled, text, constraints and limit, each setting its
 * own dirty bit (1, 2, 4, 8) and requesting a rebind. executeBindings clears the flags and updates
 * only the views those bits reach, with 16 as the full-refresh bit. Text typed into inputView
 * flows back through textChangedCallback into setText, which closes the two-way loop.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.data.BindingAdapters;
import com.galtedor.bora.api.client.model.RouletteCreationConstraintsInfo;
import com.obbetra.bora.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RouletteOptionBinding extends RouletteCreateBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Called by the text watcher installed in executeBindings; the typed text goes through
     * setText, which marks bit 2 so the back button's visibility is recomputed.
     */
    public InverseBindingListener textChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newText = TextViewBindingAdapter.getTextString(RouletteOptionBinding.this.inputView);
            RouletteOptionBinding rouletteOptionBinding = RouletteOptionBinding.this;
            String currentText = rouletteOptionBinding.text;
            if (rouletteOptionBinding != null) {
                rouletteOptionBinding.setText(newText);
            }
        }
    };
    public long mDirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        // remove_option carries no binding expression, so it is found by id and placed in slot 5
        // of the bound-view array.
        sViewsWithIds.put(R.id.remove_option, 5);
    }

    public RouletteOptionBinding(DataBindingComponent bindingComponent, View view) {
        // 6 slots: 0 to 4 hold the tagged views and slot 5 holds the id-mapped remove_option
        // button.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private RouletteOptionBinding(DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        super(bindingComponent, view, 0, (ImageButton) boundViews[3], (TextView) boundViews[4], (EditText) boundViews[2], (TextView) boundViews[1], (ImageButton) boundViews[5]);

        this.backButton.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) boundViews[0];
        this.rootLayout.setTag(null);
        this.inputView.setTag(null);
        this.counterView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setConstraints(RouletteCreationConstraintsInfo rouletteCreationConstraintsInfo) {
        this.constraints = rouletteCreationConstraintsInfo;
        synchronized (this) {
            // Bit 4 reaches only the maximum-length step in executeBindings.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLimit(int limit) {
        this.limit = limit;
        synchronized (this) {
            // Bit 8 reaches only counterView's label.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean enabledValue = this.enabled;
        String textValue = this.text;
        RouletteCreationConstraintsInfo constraintsValue = this.constraints;
        int limitValue = this.limit;
        boolean disabledOrEmpty = false;
        // 19 is enabled 1, text 2 and full refresh 16: the back button depends on both enabled and
        // text, so a text change also recomputes disabled.
        long enabledFlags = dirtyFlags & 19;
        boolean disabled;
        if (enabledFlags != 0) {
            disabled = !enabledValue;
            if (enabledFlags != 0) {
                // Bit 64 or 32 records which side of the 'disabled or text empty' test applies;
                // the text length is checked only under bit 32, that is, when enabled.
                dirtyFlags = disabled ? dirtyFlags | 64 : dirtyFlags | 32;
            }
        } else {
            disabled = false;
        }
        long textFlags = dirtyFlags & 18;
        long constraintsFlags = dirtyFlags & 20;
        // Null constraints give a maximum length of 0.
        int maxOptionNameLength = constraintsFlags != 0 && constraintsValue != null ? constraintsValue.getMaxOptionNameLength() : 0;
        long limitFlags = dirtyFlags & 24;
        // For example, limit 3 is passed as Integer 3, the format argument of
        // label_roulette_option_order, resolved through counterView's resources.
        String orderLabel = limitFlags != 0 ? this.counterView.getResources().getString(R.string.label_roulette_option_order, Integer.valueOf(limitValue)) : null;
        // A null text has length 0 and so counts as empty.
        boolean textEmpty = (dirtyFlags & 32) != 0 && (textValue != null ? textValue.length() : 0) == 0;
        long backButtonFlags = dirtyFlags & 19;
        if (backButtonFlags != 0) {
            // Examples: enabled with text "" sets bit 32, textEmpty is true and setInvisible gets
            // true; disabled sets bit 64 and gets true without looking at the text; enabled with
            // "A" gets false.
            disabledOrEmpty = disabled ? true : textEmpty;
        }
        if (backButtonFlags != 0) {
            BindingAdapters.setInvisible(this.backButton, disabledOrEmpty);
        }
        // 17 is enabled bit 1 plus 16, so text edits leave the title and the activated state
        // alone.
        if ((dirtyFlags & 17) != 0) {
            BindingAdapters.setInvisible(this.titleView, disabled);
            // setActivated exists from API 11, hence the SDK check.
            if (getBuildSdkInt() >= 11) {
                this.rootLayout.setActivated(enabledValue);
            }
        }
        if (constraintsFlags != 0) {
            TextViewBindingAdapter.setMaxLength(this.inputView, maxOptionNameLength);
        }
        if (textFlags != 0) {
            TextViewBindingAdapter.setText(this.inputView, textValue);
        }
        if ((dirtyFlags & 16) != 0) {
            // Installed only under the full-refresh bit, not on each text or enabled change.
            TextViewBindingAdapter.setTextWatcher(this.inputView, null, null, null, this.textChangedCallback);
        }
        if (limitFlags != 0) {
            TextViewBindingAdapter.setText(this.counterView, orderLabel);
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
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id maps to one setter. Boolean and Integer values are unboxed, so a null for
        // enabled or limit throws NullPointerException, and unknown ids return false.
        if (176 == variableId) {
            setEnabled(((Boolean) variable).booleanValue());
        } else if (178 == variableId) {
            setText((String) variable);
        } else if (30 == variableId) {
            setConstraints((RouletteCreationConstraintsInfo) variable);
        } else if (47 != variableId) {
            return false;
        } else {
            setLimit(((Integer) variable).intValue());
        }
        return true;
    }
}
