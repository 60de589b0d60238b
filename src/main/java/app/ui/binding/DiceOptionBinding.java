/*
 * Keeps a dice option's count and selected flag, marks which one changed as a bit in mDirtyFlags,
 * and lets executeBindings push only the changed values into the views. setCount, setSelected and
 * setVariable store the value, set its bit and request a rebind. executeBindings then takes and
 * clears the bits under the lock, formats the count strings and applies the selected state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.data.BindingAdapters;

import com.obbetra.bora.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DiceOptionBinding extends DiceOptionItemBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 marks selected, 0x2 marks count and 0x4 marks a full refresh; the constructor's
     * invalidateAll replaces this starting all-ones value with 0x4.
     */
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.dice_icon_first, 5);
    }

    public DiceOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 to 4 are filled from the layout's tagged views and 5 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DiceOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.iconView.setTag(null);
        this.label.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectedIcon.setTag(null);
        this.countText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setCount(int Count) {
        // The field is stored before the bit is set, so an executeBindings that sees the bit also
        // reads the new count.
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        boolean selected = this.mSelected;
        int count = this.mCount;
        boolean singleDice = false;
        // Mask 5 is selected (0x1) or full refresh (0x4), and mask 6 is count (0x2) or full
        // refresh. Example: after only setCount(3) the flags are 0x2, so countDirty is 2,
        // selectedDirty is 0, and only the two texts and the icon visibility are written.
        long selectedDirty = 5L & dirtyFlags;
        boolean notSelected = selectedDirty != 0L ? !selected : false;
        String optionNameText = null;
        long countDirty = dirtyFlags & 6L;
        String orderText;
        if (countDirty != 0L) {
            orderText = countText.getResources().getString(R.string.label_roulette_option_order, Integer.valueOf(count));
            optionNameText = this.label.getResources().getString(R.string.dice_option_name, Integer.valueOf(count));
            // Only a count of exactly 1 hides iconView; any other count keeps it shown.
            if (count == 1) {
                singleDice = true;
            }
        } else {
            orderText = null;
        }
        if (countDirty != 0L) {
            BindingAdapters.setGoneWhen(this.iconView, singleDice);
            TextViewBindingAdapter.setText(this.label, optionNameText);
            TextViewBindingAdapter.setText(this.countText, orderText);
        }
        if (selectedDirty != 0L) {
            // setActivated exists from API 11, so older builds only update selectedIcon.
            if (getBuildSdkInt() >= 11) {
                this.label.setActivated(selected);
                this.rootLayout.setActivated(selected);
            }
            BindingAdapters.setInvisibleWhen(this.selectedIcon, notSelected);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because 0x4 alone matches both masks in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The casts unbox, so a null Boolean or Integer throws here instead of setting a default.
        if (176 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (39 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
