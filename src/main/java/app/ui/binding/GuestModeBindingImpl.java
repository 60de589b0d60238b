/*
 * Turns the guest count and mode flag into visibility, enabled and activated states on the
 * picker's views. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind;
 * executeBindings later takes and clears those bits under the lock and updates only the affected
 * views. Bit 0x1 is the guest count, 0x2 the mode flag and 0x4 a full pass, so the masks 0x5 and
 * 0x6 each cover one input plus a full pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbetra.bora.R;

import app.data.BindingAdapters;
import app.ui.slot.SlotLayout;

public class GuestModeBindingImpl extends GuestModeBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps ids of views that have no binding expression to fixed slots 8 through 13. Slots 0
        // through 7 hold the root and the views bound below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.invite_mode_label, 8);
        sViewsWithIds.put(R.id.invite_mode_desc, 9);
        sViewsWithIds.put(R.id.open_mode_label, 10);
        sViewsWithIds.put(R.id.open_mode_desc, 11);
        sViewsWithIds.put(R.id.slot_layout_label, 12);
        sViewsWithIds.put(R.id.action_button, 13);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with the single
     * full-pass bit 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public GuestModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private GuestModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[13]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (Button) bindings[7]
            , (Button) bindings[6]
            );
        this.slotLabel.setTag(null);
        this.inviteModeLayout.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.openModeLayout.setTag(null);
        this.noGuestButton.setTag(null);
        this.oneGuestButton.setTag(null);
        this.threeGuestButton.setTag(null);
        this.twoGuestButton.setTag(null);
        // Tagging the root with this binding lets the data-binding library find the binding again
        // from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment, not OR, so pending per-variable bits are replaced by the
                // full-pass bit, which every mask in executeBindings includes.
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
        if (242 == variableId) {
            setGuestCount((SlotLayout) variable);
        }
        else if (243 == variableId) {
            // The cast unboxes to boolean, so passing null for id 243 throws a
            // NullPointerException.
            setModeEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGuestCount(@Nullable SlotLayout GuestCount) {
        this.guestCount = GuestCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }
    @Override
    public void setModeEnabled(boolean ModeEnabled) {
        this.modeEnabled = ModeEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(243);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with a local field count of 0 nothing is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a setter that runs during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SlotLayout guestCount = this.guestCount;
        boolean modeEnabled = this.modeEnabled;
        boolean modeDisabled = false;
        long guestCountDirtyFlags = dirtyFlags & 0x5L;
        boolean guestCountThreeGuest;
        boolean guestCountNoGuest;
        boolean guestCountOneGuest;
        boolean guestCountTwoGuest;
        boolean guestCountHasGuest;
        if (guestCountDirtyFlags != 0) {
            guestCountNoGuest = guestCount == SlotLayout.NO_GUEST;
            guestCountOneGuest = guestCount == SlotLayout.ONE_GUEST;
            guestCountTwoGuest = guestCount == SlotLayout.TWO_GUEST;
            // A null guest count also counts as having guests, since null differs from NO_GUEST.
            // In that case both panels stay visible and enabled while no slot button is activated.
            guestCountHasGuest = guestCount != SlotLayout.NO_GUEST;
            guestCountThreeGuest = guestCount == SlotLayout.THREE_GUEST;
        } else {
            guestCountNoGuest = false;
            guestCountThreeGuest = false;
            guestCountOneGuest = false;
            guestCountTwoGuest = false;
            guestCountHasGuest = false;
        }
        long modeEnabledDirtyFlags = dirtyFlags & 0x6L;
        if (modeEnabledDirtyFlags != 0) {
            modeDisabled = !modeEnabled;
        }
        if (guestCountDirtyFlags != 0) {
            // Example: TWO_GUEST shows the slot label and both panels, enables the panels and
            // activates only twoGuestButton. NO_GUEST hides the label and both panels and
            // activates only noGuestButton.
            BindingAdapters.setGone(this.slotLabel, guestCountNoGuest);
            this.inviteModeLayout.setEnabled(guestCountHasGuest);
            BindingAdapters.setGone(this.inviteModeLayout, guestCountNoGuest);
            this.openModeLayout.setEnabled(guestCountHasGuest);
            BindingAdapters.setGone(this.openModeLayout, guestCountNoGuest);
            if (getBuildSdkInt() >= 11) {
                this.noGuestButton.setActivated(guestCountNoGuest);
                this.oneGuestButton.setActivated(guestCountOneGuest);
                this.threeGuestButton.setActivated(guestCountThreeGuest);
                this.twoGuestButton.setActivated(guestCountTwoGuest);
            }
        }
        if (modeEnabledDirtyFlags != 0 && getBuildSdkInt() >= 11) {
            // The two panels take opposite activated states. With modeEnabled false the invite
            // panel is activated and the open panel is not; true reverses that.
            this.inviteModeLayout.setActivated(modeDisabled);
            this.openModeLayout.setActivated(modeEnabled);
        }
    }
}
