/*
 * Binds a dice play option dialog: a title include, two dice option items showing counts of 1 and
 * 2, a divider, and a fee view fed by a DiceViewModel. Each setter stores a value, raises a dirty
 * bit under the object lock, notifies the property id and requests a rebind. onFieldChange raises
 * bits when the observed option or an included binding changes. executeBindings then snapshots and
 * clears the bits, recomputes only the values whose bits are set, pushes them to the views and
 * finally runs the included bindings. invalidateAll sets bit 256, which every mask in
 * executeBindings contains, so a full pass follows construction.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.BindingAdapters;
import app.playcenter.PlayItemConstraintsInfo;
import app.playcenter.dice.state.DiceAnimation;
import app.playcenter.dice.state.DiceViewModel;

import com.galtedor.bora.api.client.model.DiceCreationConstraintsInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.ui.playcenter.PlayItemOptionFeeView;

public class DiceOptionFeeBindingImpl extends PlayOptionBinding {
    /**
     * Lists the included layouts per parent slot for mapBindings. Slot 0 includes the title layout
     * into slot 4, and slot 1 includes two option items into slots 5 and 6. The 8 is the total
     * slot count.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views found by id rather than by binding tag; the scroll view lands in slot 7.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Pending changes as bits. 1, 4 and 8 are the included fee, left and right bindings, and 2 is
     * the option. 16 and 32 come from the two boolean setters, 64 and 128 from option fields 31
     * and 43, and 256 means a full refresh. Read and written only inside synchronized(this).
     */
    public long mDirtyFlags;
    public final ConstraintLayout optionLayout;
    public final ConstraintLayout rootLayout;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_title_dialog"}, new int[]{4}, new int[]{R.layout.layout_title_dialog});
        INCLUDES.setIncludes(1, new String[]{"item_dice_option_item", "item_dice_option_item"}, new int[]{5, 6}, new int[]{R.layout.item_dice_option_item, R.layout.item_dice_option_item});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.scroll_view, 7);
    }

    public DiceOptionFeeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the view tree into eight slots, then hands the array to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    private DiceOptionFeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 6 are the option items, 3 the divider, 2 the fee view, 7 the scroll view and
        // 4 the title include. The 4 is the number of observable local fields, matching ids 0 to 3
        // in onFieldChange.
        super(bindingComponent, root, 4, (DiceOptionItemBinding) bindings[5], (DiceOptionItemBinding) bindings[6], (View) bindings[3], (PlayItemOptionFeeView) bindings[2], (NestedScrollView) bindings[7], (ItemTextBinding) bindings[4]);
        // All bits set here are replaced by 256 when invalidateAll runs at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        // Binding tags used to locate these views during mapping are cleared once the views are
        // held in fields.
        this.divider.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[1];
        this.optionLayout = constraintLayout2;
        constraintLayout2.setTag(null);
        this.feeView.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // app.ui.binding.PlayOptionBinding
    public void setChecked(boolean Checked) {
        // Stores the value in the enabled field and marks bit 32; executeBindings reads enabled
        // only for the fee title visibility.
        this.enabled = Checked;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override // app.ui.binding.PlayOptionBinding
    public void setEnabled(boolean Enabled) {
        // Stores the value in the checked field and marks bit 16; checked drives the divider, the
        // fee view expansion and the fee title visibility.
        this.checked = Enabled;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override // app.ui.binding.PlayOptionBinding
    public void setOption(DiceViewModel Option) {
        // Observes the model as local field 1 so its property changes reach onFieldChange; a new
        // model moves the registration to it.
        updateRegistration(1, Option);
        this.option = Option;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes arriving during this pass set fresh
            // bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean checked = this.checked;
        DiceViewModel option = this.option;
        boolean enabled = this.enabled;
        // Bits 16, 32 and 256: either boolean or a full refresh recomputes visibility.
        long goneFlags = dirtyFlags & 304;
        boolean gone;
        if (goneFlags != 0) {
            gone = !checked;
            if (goneFlags != 0) {
                dirtyFlags |= gone ? 1024L : 512L;
            }
        } else {
            gone = false;
        }
        String feeLabel = null;
        PlayItemConstraintsInfo constraintsInfo;
        boolean leftSelected;
        boolean rightSelected;
        // Bits 2, 64, 128 and 256: any option change recomputes the fee and dice-type values.
        if ((450 & dirtyFlags) != 0) {
            // Fee values depend on option replacement (2), option field 31 (64) or a full refresh.
            if ((dirtyFlags & 322) != 0) {
                DiceCreationConstraintsInfo constraintInfo;
                if (option != null) {
                    // A null model leaves the constraints null.
                    constraintInfo = (DiceCreationConstraintsInfo) option.constraintsState.getValue(option, DiceViewModel.properties[6]);
                } else {
                    constraintInfo = null;
                }
                long minPlayFee;
                long maxPlayFee;
                if (constraintInfo != null) {
                    maxPlayFee = constraintInfo.getMaxPlayFee();
                    minPlayFee = constraintInfo.getMinPlayFee();
                } else {
                    // Without constraints both bounds fall back to 0, so the label still formats,
                    // as a 0 to 0 range.
                    maxPlayFee = 0L;
                    minPlayFee = 0L;
                }
                if (constraintInfo != null) {
                    constraintsInfo = new PlayItemConstraintsInfo(constraintInfo.getMinPlayFee(), constraintInfo.getMaxPlayFee());
                } else {
                    constraintsInfo = null;
                }
                // Example: min 10 and max 500 are passed, in that order, as the two format
                // arguments of the gift label.
                feeLabel = this.feeView.getResources().getString(R.string.dice_option_fee_gift_label, Long.valueOf(minPlayFee), Long.valueOf(maxPlayFee));
            } else {
                constraintsInfo = null;
                feeLabel = null;
            }
            // Dice type depends on option replacement (2), option field 43 (128) or a full
            // refresh.
            if ((386 & dirtyFlags) != 0) {
                Object diceType = option != null ? option.getDiceType() : null;
                // At most one side is selected. DOUBLE selects the right item, SINGLE the left,
                // and any other type or a null model selects neither.
                rightSelected = diceType == DiceAnimation.DOUBLE;
                leftSelected = diceType == DiceAnimation.SINGLE;
            } else {
                leftSelected = false;
                rightSelected = false;
            }
        } else {
            constraintsInfo = null;
            leftSelected = false;
            rightSelected = false;
        }
        long visibleFlags = dirtyFlags & 304;
        // The title shows when checked is false, otherwise it follows enabled. Example:
        // checked=false gives visible; checked=true with enabled=false gives hidden.
        boolean fee = visibleFlags != 0 ? gone ? true : enabled : false;
        // Static setup runs only on a full refresh: the left item shows one die, the right shows
        // two, and fixed labels are applied.
        if ((dirtyFlags & 256) != 0) {
            this.leftView.setCount(1);
            this.rightView.setCount(2);
            this.feeView.setToggleLabel(this.feeView.getResources().getString(R.string.dice_option_gift));
            this.fee.setText(getRoot().getResources().getString(R.string.title_dice));
        }
        if ((dirtyFlags & 386) != 0) {
            this.leftView.setSelected(leftSelected);
            this.rightView.setSelected(rightSelected);
        }
        if ((dirtyFlags & 272) != 0) {
            // With gone = !checked, the divider hides whenever the fee view is collapsed and shows
            // when it expands.
            BindingAdapters.setGone(this.divider, gone);
            this.feeView.setExpanded(checked);
        }
        if ((dirtyFlags & 322) != 0) {
            this.feeView.setFeeLabel(feeLabel);
            this.feeView.setPlayItemConstraintInfo(constraintsInfo);
        }
        if (visibleFlags != 0) {
            this.fee.setVisible(fee);
        }
        // Included bindings run on every pass, even when none of this binding's own bits were set.
        executeBindingsOn(this.fee);
        executeBindingsOn(this.leftView);
        executeBindingsOn(this.rightView);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the three included bindings also counts as pending here.
        return this.fee.hasPendingBindings() || this.leftView.hasPendingBindings() || this.rightView.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }
        // Included bindings are invalidated too, so their views refresh in the same pass.
        this.fee.invalidateAll();
        this.leftView.invalidateAll();
        this.rightView.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps change notifications to dirty bits. fieldId 0 means the whole observable changed,
        // and other ids name single properties. Returning true asks the framework to rebind.
        if (localFieldId == 0) {
            ItemTextBinding fee = (ItemTextBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
            return false;
        } else if (localFieldId == 1) {
            DiceViewModel option = (DiceViewModel) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            } else if (fieldId == 31) {
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            } else if (fieldId != 43) {
                return false;
            } else {
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            }
        } else if (localFieldId == 2) {
            DiceOptionItemBinding leftView = (DiceOptionItemBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
            return false;
        } else if (localFieldId != 3) {
            return false;
        } else {
            DiceOptionItemBinding rightView = (DiceOptionItemBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Routes ids 174, 292 and 126 to their setters and returns false for anything else. A null
        // Boolean fails with a NullPointerException when unboxed.
        if (174 == variableId) {
            setEnabled((Boolean) variable);
        } else if (292 == variableId) {
            setOption((DiceViewModel) variable);
        } else if (126 != variableId) {
            return false;
        } else {
            setChecked((Boolean) variable);
        }
        return true;
    }
}
