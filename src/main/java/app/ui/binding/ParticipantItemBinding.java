/*
 * Binds one live-room participant row: a hosted flag, the participant, a FanRank model, a name
 * string, a ManagerIdStore and a LiveRoomSlots model drive a role badge, a close button, a rank
 * icon, the profile image and the name text. Each setter stores its value, sets one bit in
 * dirtyFlags under the object lock, notifies the property and requests a rebind. The two store
 * models are also registered as observables, so their changes set bits through onFieldChange.
 * executeBindings then takes and clears the bits and updates only the views whose mask overlaps
 * them.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo;
import com.galtedor.bora.api.client.model.UserDecorationInfo;
import com.obbetra.bora.R;
import com.obbetra.bora.base.widget.ProfileImageView;

import java.util.List;

import app.data.BindingAdapters;
import app.data.DrawablesKt;
import app.live.event.message.FanRank;
import app.live.event.message.LiveRoomSlots;
import app.live.event.message.ManagerIdStore;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public class ParticipantItemBinding extends LiveParticipantBinding2 {
    public final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 actionViewModel, 0x2 roleViewModel, 0x4 hosted, 0x8 participant, 0x10 viewModel,
     * 0x20 name, 0x40 action model field 146, 0x80 role model field 90, 0x100 full refresh. 0x200
     * and 0x400 are only set inside executeBindings for the hosted and not-hosted branches. The -1
     * start value is replaced with 0x100 by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;

    public ParticipantItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views from the layout into an array whose indexes the private
        // constructor relies on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ParticipantItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the superclass to keep two observable slots: 0 for actionViewModel and 1 for
        // roleViewModel. Array order is 0 root layout, 1 profile image, 2 icon view, 3 name text,
        // 4 badge icon, 5 close button.
        super(bindingComponent, root, 2
                , (ImageView) bindings[4], (ImageButton) bindings[5], (ImageView) bindings[2], (ProfileImageView) bindings[1], (TextView) bindings[3]);
        // Clears the view tags that mapBindings used to locate the views.
        this.badgeIcon.setTag(null);
        this.closeButton.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.profileImage.setTag(null);
        this.nameText.setTag(null);
        // Stores this binding on the root so the data binding library can find it from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets 0x100 so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void setHosted(boolean hosted) {
        // Bit 0x4 is only in mask 0x12c, so a new hosted value recomputes the close button alone.
        this.hosted = hosted;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setParticipant(@Nullable LiveRoomParticipantInfo participant) {
        // Bit 0x8 is in masks 0x12c, 0x1cb and 0x108, so a new participant refreshes the close
        // button, badge, profile image and name, but not the rank icon.
        this.participant = participant;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FanRank viewModel) {
        // Bit 0x10 is only in mask 0x110, which drives the rank icon.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable String name) {
        // Bit 0x20 is only in mask 0x12c, so the name only affects the close button.
        this.name = name;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public void setActionViewModel(@Nullable ManagerIdStore actionViewModel) {
        // Moves the slot 0 observer from the previous model to this one, so later changes in it
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, actionViewModel);
        this.actionViewModel = actionViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setRoleViewModel(@Nullable LiveRoomSlots roleViewModel) {
        // Same as the action model, but in slot 1, so changes arrive with localFieldId 1.
        updateRegistration(1, roleViewModel);
        this.roleViewModel = roleViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true result asks the library to
        // rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeActionViewModel((ManagerIdStore) object, fieldId);
            case 1 :
                return onChangeRoleViewModel((LiveRoomSlots) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActionViewModel(ManagerIdStore actionViewModel, int fieldId) {
        // fieldId 0 marks the whole model as changed and sets the same bit as the setter. Field
        // 146 sets 0x40. Any other field is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 146) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRoleViewModel(LiveRoomSlots roleViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        // Field 90 sets 0x80. Like 0x40, it appears only in mask 0x1cb, so it re-runs the badge
        // block alone.
        if (fieldId == 90) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes the bits and resets them under the lock, so a setter that runs during this pass
        // marks bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean isHosted = this.hosted;
        LiveRoomParticipantInfo participant = this.participant;
        FanRank viewModel = this.viewModel;
        String name = this.name;
        ManagerIdStore actionViewModel = this.actionViewModel;
        LiveRoomSlots roleViewModel = this.roleViewModel;
        boolean notHosted = false;
        String participantProfileImageUrl = null;
        String participantDecorationCompact = null;
        String participantDisplayName = null;
        List<String> actionViewModelManagerIds = null;
        List<LiveRoomPublisherSlotInfo> roleViewModelParticipantSlots = null;
        boolean viewModelIsOthers = false;
        Drawable viewModelIconDrawable = null;
        boolean isSameParticipantId = false;

        // Mask 0x12c covers full refresh, name, participant and hosted, the inputs of the close
        // button. It records 0x400 when not hosted and 0x200 when hosted.
        if ((dirtyFlags & 0x12cL) != 0) {
            notHosted = !isHosted;
            if ((dirtyFlags & 0x12cL) != 0) {
                if (notHosted) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x1cbL) != 0) {
            // Participant fields are read only on a participant change or a full refresh. A null
            // participant leaves the URL, decoration and display name null, so the image and text
            // are cleared.
            if ((dirtyFlags & 0x108L) != 0) {
                UserDecorationInfo participantDecoration = null;
                if (participant != null) {
                    participantProfileImageUrl = participant.getProfileImageUrl();
                    participantDecoration = participant.getDecoration();
                    participantDisplayName = participant.getDisplayName();
                }
                if (participantDecoration != null) {
                    participantDecorationCompact = participantDecoration.getCompactProfileDecorationUrl();
                }
            }
            if (actionViewModel != null) {
                // The manager ids come from the store's delegate, read with the first property
                // descriptor, on any change in mask 0x1cb.
                actionViewModelManagerIds = (List<String>) actionViewModel.managerIdsDelegate.getValue(
                        actionViewModel, ManagerIdStore.properties[0]);
            }
            if (roleViewModel != null) {
                roleViewModelParticipantSlots = roleViewModel.getAllSlots();
            }
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // A null viewModel uses badge id 0 and never equals OTHERS, so the icon stays shown.
            int viewModelBadgeResId = viewModel != null ? viewModel.badgeResId : 0;
            viewModelIsOthers = (viewModel == FanRank.OTHERS);
            viewModelIconDrawable = DrawablesKt.loadDrawable(getRoot().getContext(), viewModelBadgeResId);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Example: hosted, name "a" and participant id "a" make the flag true; participant id
            // "b" leaves it false.
            String participantParticipantId = participant != null ? participant.getParticipantId() : null;
            // A null name never matches, so when hosted the close button stays shown.
            if (name != null) {
                isSameParticipantId = name.equals(participantParticipantId);
            }
        }
        // The close button is always hidden when not hosted, otherwise only for the named participant
        if ((dirtyFlags & 0x12cL) != 0) {
            if (notHosted) {
                // When not hosted the flag is forced to true whatever the name is.
                isSameParticipantId = true;
            }
        }
        else {
            // Runs only when the close button is not updated in this pass; the later visibility
            // call uses the same mask.
            isSameParticipantId = false;
        }
        if ((dirtyFlags & 0x1cbL) != 0) {
            // Badge priority: manager, then host, then guest holding a publisher slot
            int badgeResId;
            // With a null participant, contains looks for a null entry in the manager id list.
            if (actionViewModelManagerIds != null
                    && CollectionsKt.contains(actionViewModelManagerIds, participant != null ? participant.getParticipantId() : null)) {
                badgeResId = R.drawable.ic_manager_badge;
            }
            else if (participant != null && participant.getType() == 1) {
                badgeResId = R.drawable.ic_host_badge;
            }
            else {
                boolean participantIsGuest = false;
                // Slots are compared by hakuna id with the null-safe areEqual, and the first match
                // stops the loop. A null participant id equals a slot with no participant, since
                // null equals null.
                for (LiveRoomPublisherSlotInfo slot : roleViewModelParticipantSlots) {
                    String participantHakunaId = participant != null ? participant.getHakunaId() : null;
                    LiveRoomParticipantInfo slotParticipant = slot.getParticipant();
                    if (Intrinsics.areEqual(participantHakunaId, slotParticipant != null ? slotParticipant.getHakunaId() : null)) {
                        participantIsGuest = true;
                        break;
                    }
                }
                badgeResId = participantIsGuest ? R.drawable.ic_guest_badge : 0;
            }
            // A badge id of 0 sets an empty resource and hides the badge with GONE.
            badgeIcon.setImageResource(badgeResId);
            badgeIcon.setVisibility(badgeResId != 0 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x12cL) != 0) {
            // Visibility follows the flag computed above: true when not hosted, otherwise true
            // only for a matching name.
            BindingAdapters.setVisible(this.closeButton, isSameParticipantId);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // The drawable comes from badgeResId, which is 0 for a null model. The icon's
            // visibility follows whether the model is FanRank.OTHERS, which is false for null.
            iconView.setImageDrawable(viewModelIconDrawable);
            BindingAdapters.setVisible(iconView, viewModelIsOthers);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // The decorator is set from the compact decoration URL, then the image is set from the
            // profile URL.
            profileImage.setDecorator(participantDecorationCompact);
            profileImage.setImageUri(participantProfileImageUrl);
            TextViewBindingAdapter.setText(this.nameText, participantDisplayName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set, including one added after the last pass, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x100 is part of all four input masks, so every block runs
            // on the next pass.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // These ids match those sent by each setter's notifyPropertyChanged. Any other id returns
        // false and changes nothing.
        boolean variableSet = true;
        if (117 == variableId) {
            setHosted((Boolean) variable);
        }
        else if (281 == variableId) {
            setParticipant((LiveRoomParticipantInfo) variable);
        }
        else if (63 == variableId) {
            setViewModel((FanRank) variable);
        }
        else if (160 == variableId) {
            setName((String) variable);
        }
        else if (147 == variableId) {
            setActionViewModel((ManagerIdStore) variable);
        }
        else if (245 == variableId) {
            setRoleViewModel((LiveRoomSlots) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
