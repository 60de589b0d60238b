/*
 * Concrete binding for a fee setting row that copies six variables into a checkbox, an info
 * button, an input field, a value text and two layouts: two strings, two booleans, a Long
 * timestamp and a PlayItemConstraintsInfo. Each setter stores its value, ORs a dirty bit into
 * pendingFlags under the object lock, notifies the property id and requests a rebind. setVariable
 * routes the same ids to those setters. executeBindings later takes and clears pendingFlags,
 * derives extra bits from the new values and updates only the views whose masks meet the dirty
 * set. Bit 0x40, set by invalidateAll, lies in every mask and forces a full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.data.BindingAdapters;
import app.playcenter.PlayItemConstraintsInfo;

import com.obbetra.bora.R;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FeeInputBinding extends SettingsItemBinding {

    /**
     * Maps the fee_help view id to slot 6 of the array that mapBindings fills, which the private
     * constructor casts to ImageButton and passes fourth to the superclass.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.fee_help, 6);
    }

    /**
     * Shadows the superclass's rootLayout. This field is bindingViews[0], the layout root, while
     * super.rootLayout is bindingViews[2]. executeBindings sets activation on this one and
     * visibility on the other.
     */
    public final ConstraintLayout rootLayout;
    // dirty bits: 0x1 name, 0x2 enabled, 0x4 timestamp, 0x8 settingModel, 0x10 checked, 0x20 description, 0x40 everything
    public long pendingFlags = -1L;

    public FeeInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds an array of 7 views from the layout and VIEW_IDS, then hands it to the private
        // constructor, which indexes into it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private FeeInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        super(bindingComponent, root, 0,
                (ImageButton) bindingViews[5],
                (CheckBox) bindingViews[1],
                (ConstraintLayout) bindingViews[2],
                (ImageButton) bindingViews[6],
                (EditText) bindingViews[4],
                (TextView) bindingViews[3]
        );
        // Clears the view tags that mapBindings read to locate each view.
        this.infoButton.setTag(null);
        this.checkbox.setTag(null);
        super.rootLayout.setTag(null);
        this.inputField.setTag(null);
        this.valueView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindingViews[0];
        rootLayout.setTag(null);
        // Registers this binding on the root view under the dataBinding id, and invalidateAll then
        // schedules the first full bind.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setSettingModel(PlayItemConstraintsInfo settingModel) {
        // Bit 0x8 reaches the input field's max length through modelFlags in executeBindings.
        this.SettingModel = settingModel;
        // The lock guards pendingFlags against the swap in executeBindings, while the value field
        // itself is written before taking it.
        synchronized (this) {
            pendingFlags |= 8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setTimestamp(Long timestamp) {
        // Bit 0x4 drives both the input field text and the info button state.
        this.Timestamp = timestamp;
        synchronized (this) {
            pendingFlags |= 4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setName(String name) {
        // Stores into Description under bit 0x20, and executeBindings writes Description to
        // valueView.
        this.Description = name;
        synchronized (this) {
            pendingFlags |= 0x20L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {
        // Stores into Enabled under bit 0x2. Enabled controls the info button and the activated
        // state of this class's rootLayout.
        this.Enabled = checked;
        synchronized (this) {
            pendingFlags |= 2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Stores into Checked under bit 0x10, which sets the checkbox state and the superclass
        // rootLayout visibility.
        this.Checked = enabled;
        synchronized (this) {
            pendingFlags |= 0x10L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public void setDescription(String description) {
        // Stores into Name under bit 0x1, and Name becomes the checkbox label.
        this.Name = description;
        synchronized (this) {
            pendingFlags |= 1L;
        }
        notifyPropertyChanged(275);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags together means a setter that runs during this pass
            // re-marks its bit for the next pass instead of losing it.
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }
        String name = this.Name;
        boolean enabled = this.Enabled;
        Long timestamp = this.Timestamp;
        PlayItemConstraintsInfo settingModel = this.SettingModel;
        boolean checked = this.Checked;
        String description = this.Description;

        // 0x46 covers Enabled, Timestamp or a full refresh. The derived bit 0x400 marks Enabled
        // false, and 0x200 marks Enabled true.
        long enabledFlags = dirtyFlags & 0x46L;
        boolean check;
        if (enabledFlags != 0L) {
            check = !enabled;
            if (enabledFlags != 0L) {
                if (check) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            check = false;
        }
        // Derived bits: 0x100 when the timestamp is non-null, 0x80 when it is null.
        long timestampFlags = dirtyFlags & 0x44L;
        boolean hasTimestamp;
        if (timestampFlags != 0L) {
            hasTimestamp = timestamp != null;
            if (timestampFlags != 0L) {
                if (hasTimestamp) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            hasTimestamp = false;
        }
        // Derived bits: 0x1000 with a setting model, 0x800 without one.
        long modelFlags = dirtyFlags & 0x48L;
        boolean hasSettingModel;
        if (modelFlags != 0L) {
            hasSettingModel = settingModel != null;
            if (modelFlags != 0L) {
                if (hasSettingModel) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            hasSettingModel = false;
        }
        long checkedFlags = dirtyFlags & 0x50L;
        boolean notChecked = checkedFlags != 0L ? !checked : false;
        long descriptionFlags = dirtyFlags & 0x60L;
        String maxFeeText;
        int maxFeeLength;
        // Counts the characters of maxPlayFee's text. For example, 5000 gives "5000" and a length
        // of 4.
        if ((dirtyFlags & 0x1000L) != 0L
                && (maxFeeText = String.valueOf(settingModel != null ? settingModel.maxPlayFee : 0L)) != null) {
            maxFeeLength = maxFeeText.length();
        } else {
            maxFeeLength = 0;
        }
        boolean actionDisabled;
        String stampText;
        // actionDisabled starts true only when Enabled is true and the timestamp is null.
        // stampText is the timestamp's decimal text, so 1700 gives "1700".
        if ((0x300L & dirtyFlags) != 0L) {
            actionDisabled = (dirtyFlags & 0x200L) != 0L && timestamp == null;
            stampText = (dirtyFlags & 0x100L) != 0L ? String.valueOf(timestamp == null ? 0L : timestamp.longValue()) : null;
        } else {
            stampText = null;
            actionDisabled = false;
        }
        long timestampTextFlags = dirtyFlags & 0x44L;
        // A null timestamp shows as an empty string in the input field. A null result here means
        // the field is left untouched.
        String timestampText = timestampTextFlags != 0L ? hasTimestamp ? stampText : "" : null;
        // actionDisabled ends true unless Enabled is true and Timestamp is non-null, because
        // Enabled false forces it to true.
        long actionFlags = 0x46L & dirtyFlags;
        if (actionFlags != 0L) {
            if (check) {
                actionDisabled = true;
            }
        } else {
            actionDisabled = false;
        }
        long maxLengthFlags = dirtyFlags & 0x48L;
        // Without a setting model the input is limited to 1 character. The 0 case is never
        // applied, because the setMaxLength call below is skipped when the mask is clear.
        int inputMaxLength = maxLengthFlags != 0L ? hasSettingModel ? maxFeeLength : 1 : 0;

        if (actionFlags != 0L) {
            // Each view update runs only when its mask meets the dirty set, so a setter for an
            // unrelated variable leaves that view alone.
            BindingAdapters.setInvisibleWhen(infoButton, actionDisabled);
        }
        if (checkedFlags != 0L) {
            CompoundButtonBindingAdapter.setChecked(checkbox, checked);
            BindingAdapters.setVisible(super.rootLayout, notChecked);
        }
        if ((0x41L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(checkbox, name);
        }
        // Activation follows Enabled, guarded by a build SDK check against 11.
        if ((dirtyFlags & 0x42L) != 0L && getBuildSdkInt() >= 11) {
            rootLayout.setActivated(enabled);
        }
        if (maxLengthFlags != 0L) {
            TextViewBindingAdapter.setMaxLength(inputField, inputMaxLength);
        }
        if (timestampTextFlags != 0L) {
            TextViewBindingAdapter.setText(inputField, timestampText);
        }
        if (descriptionFlags != 0L) {
            TextViewBindingAdapter.setText(valueView, description);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit, including 0x40 from invalidateAll, means a bind is due.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x40 already falls inside every mask.
            pendingFlags = 0x0040L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids match the ones each setter passes to notifyPropertyChanged, and an unknown id
        // returns false. The Boolean cases unbox, so a null value for id 104 or 116 throws
        // NullPointerException.
        switch (variableId) {
            case 275:
                setDescription((String) variable);
                return true;
            case 104:
                setChecked((Boolean) variable);
                return true;
            case 64:
                setTimestamp((Long) variable);
                return true;
            case 31:
                setSettingModel((PlayItemConstraintsInfo) variable);
                return true;
            case 116:
                setEnabled((Boolean) variable);
                return true;
            case 66:
                setName((String) variable);
                return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the superclass gets a local field count of 0,
        // so there is no change to react to.
        return false;
    }
}
