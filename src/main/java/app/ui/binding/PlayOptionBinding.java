/*
 * Declares the views and values shared by the dice play option layout: two option items, a
 * divider, a fee view and a fee text binding. Subclasses set and bind the checked, enabled and
 * option values.
 */
package app.ui.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.playcenter.dice.state.DiceViewModel;
import com.obbetra.bora.ui.playcenter.PlayItemOptionFeeView;

public abstract class PlayOptionBinding extends ViewDataBinding {
    public final DiceOptionItemBinding leftView;
    public final DiceOptionItemBinding rightView;
    public final View divider;
    public final PlayItemOptionFeeView feeView;
    public final ItemTextBinding fee;

    public boolean checked;
    public boolean enabled;
    public DiceViewModel option;

    public PlayOptionBinding(Object bindingComponent, View root, int localFieldCount, DiceOptionItemBinding leftView, DiceOptionItemBinding rightView, View divider, PlayItemOptionFeeView feeView, NestedScrollView scrollView, ItemTextBinding fee) {
        super(bindingComponent, root, localFieldCount);
        this.leftView = leftView;
        // Each included binding is registered as contained so its rebind requests go through this
        // binding and update in the same pass.
        setContainedBinding(this.leftView);
        this.rightView = rightView;
        setContainedBinding(this.rightView);
        this.divider = divider;
        this.feeView = feeView;
        this.fee = fee;
        setContainedBinding(this.fee);
    }

    public abstract void setChecked(boolean checked);

    public abstract void setEnabled(boolean enabled);
    public abstract void setOption(DiceViewModel option);
}
