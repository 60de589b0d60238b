/*
 * Binds one on/off row in the other-settings screen. The switch shows label as its text and
 * enabledValue as its checked state, and a tap on the background calls the option's onToggle with
 * titleRes. Setters OR bits into dirtyFlags (1 option, 2 titleRes, 4 label, 8 enabledValue), and
 * invalidateAll sets 16. option and titleRes are read only at click time, so executeBindings
 * redraws just the text, checked state and listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.ViewClickListener;
import app.data.BindingAdapters;
import com.obbetra.bora.ui.preferences.OtherSettingsActivity;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SwitchSettingBinding extends OtherSettingsItemBinding implements ViewClickListener.ClickAction {
    public long dirtyFlags = -1L;
    public final FrameLayout background;
    /**
     * Built once around this binding as its ClickAction, and attached on full invalidation.
     */
    public final View.OnClickListener clickListener;

    public SwitchSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private SwitchSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the switch and index 0 the background frame.
        super(bindingComponent, root, 0, (SwitchCompat) bindings[1]);
        background = (FrameLayout) bindings[0];
        background.setTag(null);
        toggleSwitch.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setEnabledValue(Boolean enabled) {
        this.enabledValue = enabled;

        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLabel(String label) {
        this.label = label;

        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setOption(OtherSettingsActivity.OptionToggleListener option) {
        this.option = option;

        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override
    public void setTitleRes(int titleRes) {
        this.titleRes = titleRes;

        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }

    @Override
    public final void onPositionClick(int position, View view) {
        final OtherSettingsActivity.OptionToggleListener option = this.option;
        final int titleRes = this.titleRes;
        // A null option makes the tap do nothing. Otherwise onToggle receives whatever titleRes
        // was last set.
        if (option != null) {
            option.onToggle(titleRes);
        }
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String label = this.label;
        Boolean enabled = this.enabledValue;
        boolean checked = false;
        long labelFlags = dirtyFlags & 0x14L;
        long enabledFlags = 0x18L & dirtyFlags;
        if (enabledFlags != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset value shows unchecked.
            checked = ViewDataBinding.safeUnbox(enabled);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // The throttled listener goes on the background frame, not the switch, and only on a
            // full invalidation.
            BindingAdapters.setThrottledClickListener(this.background, this.clickListener);
        }
        if (enabledFlags != 0L) {
            // 0x18 means a new enabledValue or a full invalidation. Bits 1 and 2 alone change
            // nothing on screen.
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, checked);
        }
        if (labelFlags != 0L) {
            // The label becomes the switch's own text. There is no separate label view.
            TextViewBindingAdapter.setText(this.toggleSwitch, label);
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
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int var, Object data) {
        boolean flag;
        switch (var) {
            case 173:
                setOption((OtherSettingsActivity.OptionToggleListener) data);
                flag = true;
                break;
            case 233:
                // The Integer is unboxed into int, so null data throws here.
                setTitleRes((Integer) data);
                flag = true;
                break;
            case 162:
                setLabel((String) data);
                flag = true;
                break;
            case 27:
                // A null Boolean is accepted here and later shown as unchecked.
                setEnabledValue((Boolean) data);
                flag = true;
                break;
            default:
                flag = false;
                break;
        }
        return flag;
    }


}
