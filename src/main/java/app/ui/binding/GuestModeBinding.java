/*
 * Holds the views of a guest slot picker: four buttons for zero to three guests, a slot label, an
 * action button, and invite-mode and open-mode ConstraintLayout panels. Its two variables are a
 * SlotLayout guest count and a boolean mode flag. A subclass sets them through abstract setters
 * and mirrors them in public fields that its binding pass reads. The description and label
 * TextViews passed to the constructor are not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.slot.SlotLayout;

public abstract class GuestModeBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView slotLabel;

    @NonNull
    public final ConstraintLayout inviteModeLayout;

    @NonNull
    public final ConstraintLayout openModeLayout;

    @NonNull
    public final Button noGuestButton;

    @NonNull
    public final Button oneGuestButton;

    @NonNull
    public final Button threeGuestButton;

    @NonNull
    public final Button twoGuestButton;

    public abstract void setGuestCount(@Nullable SlotLayout guestCount);

    public abstract void setModeEnabled(boolean modeEnabled);

    public SlotLayout guestCount;

    /**
     * Starts as false, as any Java boolean field does, until setModeEnabled runs.
     */
    public boolean modeEnabled;

    public GuestModeBinding(Object bindingComponent, View root, int localFieldCount, 
        Button actionButton, 
        TextView slotLabel, 
        ConstraintLayout inviteModeLayout, 
        TextView inviteModeDesc, 
        TextView inviteModeLabel, 
        ConstraintLayout openModeLayout, 
        TextView openModeDesc, 
        TextView openModeLabel, 
        TextView slotLayoutLabel, 
        Button noGuestButton, 
        Button oneGuestButton, 
        Button threeGuestButton, 
        Button twoGuestButton) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.slotLabel = slotLabel;
        this.inviteModeLayout = inviteModeLayout;
        this.openModeLayout = openModeLayout;
        this.noGuestButton = noGuestButton;
        this.oneGuestButton = oneGuestButton;
        this.threeGuestButton = threeGuestButton;
        this.twoGuestButton = twoGuestButton;
    }

}
