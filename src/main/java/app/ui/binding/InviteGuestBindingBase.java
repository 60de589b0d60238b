/*
 * Base for the guest-invitation layout's data binding. The generated subclass passes the views to
 * the constructor, which keeps the root layout, title, three InviteGuestSlotView slots, progress
 * bar, subtitle and guest RecyclerView in final fields. The live and invite variables are public
 * fields with abstract setters for the subclass to implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ResultState;
import app.live.room.GuestInvitationManager;
import com.obbetra.bora.ui.live.InviteGuestSlotView;

public abstract class InviteGuestBindingBase extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final InviteGuestSlotView slotOne;

    public final ProgressBar progress;

    public final InviteGuestSlotView slotTwo;

    public final TextView subtitle;

    public final InviteGuestSlotView slotThree;

    public final RecyclerView guestList;

    /**
     * Fields are filled by argument position: joinLayout is rootLayout, informText titleText,
     * joinLeft progress, banText subtitle and joinedLayout guestList, while the slot views
     * joinHost, joinRight and muteSecond become slotOne, slotTwo and slotThree.
     */
    public InviteGuestBindingBase(Object bindingComponent, View root, int localFieldCount,
                                  TextView candidateText, ConstraintLayout joinLayout, TextView informText,
                                  InviteGuestSlotView joinHost, ProgressBar joinLeft, InviteGuestSlotView joinRight,
                                  TextView banText, View errorText, LinearLayout mutedHost, InviteGuestSlotView muteSecond,
                                  TextView muteLabel, RecyclerView joinedLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = joinLayout;
        this.titleText = informText;
        this.slotOne = joinHost;
        this.progress = joinLeft;
        this.slotTwo = joinRight;
        this.subtitle = banText;
        this.slotThree = muteSecond;
        this.guestList = joinedLayout;
    }

    public ResultState liveViewModel;

    public abstract void setLiveViewModel(ResultState liveViewModel);

    public GuestInvitationManager inviteViewModel;

    public abstract void setInviteViewModel(GuestInvitationManager inviteViewModel);

}
