/*
 * Abstract binding for a play item option panel: a frame container, a fee view, an option list, a
 * divider, a scroll view and an included text layout. It is bound to a RouletteViewModel, a
 * show-fee flag and a RouletteOptionAdapter, and subclasses implement the three setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.playcenter.RouletteOptionAdapter;
import app.live.room.RouletteViewModel;

import com.obbetra.bora.ui.playcenter.PlayItemOptionFeeView;

public abstract class PlayItemOptionBinding extends ViewDataBinding {
    /**
     * Going by type, mPlayItem holds the RouletteViewModel and mFeeState holds the
     * RouletteOptionAdapter. mShowFee is primitive, so it is false until set.
     */
    public RouletteViewModel mPlayItem;
    public boolean mShowFee;
    public RouletteOptionAdapter mFeeState;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final PlayItemOptionFeeView feeView;
    @NonNull
    public final RecyclerView optionList;
    @NonNull
    public final View divider;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ItemTextBinding includedLayout;

    /**
     * Views are taken in the order listed here and assigned to the field with the same name.
     */
    public PlayItemOptionBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container,
            PlayItemOptionFeeView feeView, RecyclerView optionList, View divider, NestedScrollView scrollView,
            ItemTextBinding includedLayout) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.feeView = feeView;
        this.optionList = optionList;
        this.divider = divider;
        this.scrollView = scrollView;
        this.includedLayout = includedLayout;
        // Links the included text binding to this one, so its rebind requests go through this
        // binding instead of running on their own.
        setContainedBinding(this.includedLayout);
    }

    public abstract void setShowFee(boolean b);
    public abstract void setPlayItem(@Nullable app.live.room.RouletteViewModel playItem);
    public abstract void setFeeState(@Nullable app.playcenter.RouletteOptionAdapter feeState);

}
