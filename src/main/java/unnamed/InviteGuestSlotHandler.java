/*
 * Handles a tap on one invite-guest slot view whose index is fixed at construction. Kind 0 selects
 * that slot in the GuestInvitationManager, and kind 1 asks the same view model to remove it. Both
 * return Unit and throw NullPointerException when the view argument is null, and any other kind
 * throws as well.
 */
package unnamed;

import com.obbetra.bora.ui.live.InviteGuestDialogFragment;
import com.obbetra.bora.ui.live.InviteGuestSlotView;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.live.room.GuestInvitationManager;
import app.live.event.message.LiveRoomParticipant;

public final class InviteGuestSlotHandler extends Lambda<Unit> implements Function1<InviteGuestSlotView, Unit> {
    public final int kind;
    /**
     * Used as the index into invitationSlots and as the argument to setSelectedSlotIndex or
     * removeSlot. It is passed through with no range check.
     */
    public final int slot;
    public final Object target;

    public InviteGuestSlotHandler(int kind, int slot, Object target) {
        super(1);
        this.kind = kind;
        this.slot = slot;
        this.target = target;
    }

    @Override
    public final Unit invoke(InviteGuestSlotView inviteGuestSlotView) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind == 1) {
                InviteGuestSlotView inviteGuestSlotView2 = inviteGuestSlotView;
                // The view argument is only null-checked; nothing reads its contents.
                if (inviteGuestSlotView2 != null) {
                    InviteGuestDialogFragment.viewModelOf((InviteGuestDialogFragment) this.target).removeSlot(this.slot);
                    return Unit.INSTANCE;
                }
                kotlin.jvm.internal.Intrinsics.throwJavaNpe();
                throw null;
            }
            throw null;
        }
        InviteGuestSlotView inviteGuestSlotView3 = inviteGuestSlotView;
        if (inviteGuestSlotView3 != null) {
            // The manager returned by viewModelOf is read for the slot's participant and, when
            // that slot is empty, updated through setSelectedSlotIndex.
            GuestInvitationManager manager = InviteGuestDialogFragment.viewModelOf((InviteGuestDialogFragment) this.target);
            int slot = this.slot;
            // Only an empty slot is selected
            if ((LiveRoomParticipant) manager.invitationSlots.get(slot) == null) {
                manager.setSelectedSlotIndex(slot);
            }
            return Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwJavaNpe();
        throw null;
    }
}
