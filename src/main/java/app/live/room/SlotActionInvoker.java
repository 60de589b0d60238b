package app.live.room;

import com.obbetra.bora.ui.live.LiveRoomFragment;

public final class SlotActionInvoker extends j2.y.d.j_2 implements j2.y.c.a {
    public final GuestSlotAction action;

    public SlotActionInvoker(GuestSlotAction guestSlotAction) {
        super(0);
        this.action = guestSlotAction;
    }

    @Override
    public Object invoke() {
        GuestSlotAction guestSlotAction = this.action;
        // Promotion uses both the fragment and the slot held by the action, so the action must
        // carry both.
        LiveRoomFragment.requestGuestPromotion(guestSlotAction.fragment, guestSlotAction.slot);
        return j2.r.a;
    }
}
