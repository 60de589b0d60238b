/*
 * Zero-argument callback that asks the live room fragment to promote a guest into the slot, taking
 * both the fragment and the slot from its GuestSlotAction, and returns Unit.
 */
package app.live.room;

import com.obbetra.bora.ui.live.LiveRoomFragment;

public final class SlotActionInvoker extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final GuestSlotAction action;

    public SlotActionInvoker(GuestSlotAction guestSlotAction) {
        super(0);
        this.action = guestSlotAction;
    }

    @Override
    public Object invoke() {
        GuestSlotAction guestSlotAction = this.action;
        LiveRoomFragment.requestGuestPromotion(guestSlotAction.fragment, guestSlotAction.slot);
        return kotlin.Unit.INSTANCE;
    }
}
