/*
 * Drives a list header from two nullable strings. Each string's presence decides a label's text
 * and visibility, the root's top margin, and the text colour and pixel size of one label. Setters
 * mark bit 0x1 for the primary text and 0x2 for the secondary text, and invalidateAll marks 0x4
 * for a full pass. executeBindings reads and clears these bits under the lock and runs only the
 * blocks whose masks (0x5, 0x4, 0x6) match.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.obbetra.bora.R;

import app.data.BindingAdapters;
import app.data.DisplayKt;

public class ItemListBindingImpl extends ItemListBinding2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView lacks a binding expression, so it is found by id into slot 4. The
        // root, the inner layout and the two labels fill slots 0 to 3.
        sViewsWithIds.put(R.id.items_list, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ConstraintLayout mboundView1;
    /**
     * Starts with all bits set and is replaced by 0x4 in the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ItemListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ItemListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.primaryLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the full bit is enough, because every apply block in
                // executeBindings tests a mask that contains 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (274 == variableId) {
            setPrimaryText((String) variable);
        }
        else if (253 == variableId) {
            setSecondaryText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSecondaryText(@Nullable String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }
    @Override
    public void setPrimaryText(@Nullable String PrimaryText) {
        this.primaryText = PrimaryText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(274);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field change callbacks never mark anything
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are swapped out under the lock, so setters called during the pass queue a new
            // pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String primary = this.primaryText;
        String secondary = this.secondaryText;
        // Stays true when the secondary text is dirty but null, which hides primaryLabel in the
        // 0x6 block.
        boolean secondaryIsNull = true;
        long primaryDirtyFlags = dirtyFlags & 0x5L;
        boolean primaryIsNull;
        int mboundView0Margin;
        if (primaryDirtyFlags != 0) {
            boolean primaryIsNotNull = primary != null;
            primaryIsNull = primary == null;
            if (primaryDirtyFlags != 0) {
                dirtyFlags |= primaryIsNotNull ? 0x40L : 0x20L;
            }
            // A null value gives a 10 dp margin through dpToPx; a non-null value gives 0.
            mboundView0Margin = primaryIsNotNull ? 0 : DisplayKt.dpToPx(10);
        } else {
            mboundView0Margin = 0;
            primaryIsNull = false;
        }
        long secondaryDirtyFlags = dirtyFlags & 0x6L;
        int secondaryLabelTextColor;
        int secondaryLabelTextSize;
        if (secondaryDirtyFlags != 0) {
            boolean secondaryIsNotNull = secondary != null;
            if (secondary != null) {
                secondaryIsNull = false;
            }
            if (secondaryDirtyFlags != 0) {
                if (secondaryIsNotNull) {
                    dirtyFlags |= 0x10L | 0x100L;
                } else {
                    dirtyFlags |= 0x8L | 0x80L;
                }
            }
            secondaryLabelTextColor = getColorFromResource(secondaryLabel, secondaryIsNotNull ? R.color.gray_01 : R.color.gray_04);
            // Example: with a non-null secondaryText the label gets gray_01 at dpToPx(18); with
            // null it gets gray_04 at dpToPx(13).
            secondaryLabelTextSize = DisplayKt.dpToPx(secondaryIsNotNull ? 18 : 13);
        } else {
            // These defaults are never applied, because the block that uses them tests the same
            // 0x6 mask that chose this branch.
            secondaryIsNull = false;
            secondaryLabelTextColor = 0;
            secondaryLabelTextSize = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setTopMargin(this.mboundView0, mboundView0Margin);
            TextViewBindingAdapter.setText(this.secondaryLabel, primary);
            BindingAdapters.setGone(this.secondaryLabel, primaryIsNull);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The inner layout's fixed 0.7 alpha is set only on a full pass, since no variable
            // feeds it.
            this.mboundView1.setAlpha(0.7f);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.primaryLabel, secondary);
            BindingAdapters.setGone(this.primaryLabel, secondaryIsNull);
            this.secondaryLabel.setTextColor(secondaryLabelTextColor);
            // The size is already in pixels from dpToPx, so COMPLEX_UNIT_PX keeps it from being
            // scaled a second time.
            this.secondaryLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondaryLabelTextSize);
        }
    }
}
