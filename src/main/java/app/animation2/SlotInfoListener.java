package app.animation2;

import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo;
import com.obbetra.bora.base.widget.GuestBackgroundView;

public final class SlotInfoListener extends j2.y.d.j_2 implements j2.y.c.l<LiveRoomPublisherSlotInfo, j2.r> {

    public final GuestBackgroundView guestView;

    public SlotInfoListener(GuestBackgroundView view) {
        super(1);
        this.guestView = view;
    }

    /**
     * Forwards the slot info to the view's profileClickListener when one is set. Always returns
     * j2.r.a and throws on null input.
     */
    public j2.r invoke(LiveRoomPublisherSlotInfo slotInfo) {
        if (slotInfo != null) {
            j2.y.c.l profileClickListener = this.guestView.profileClickListener;
            if (profileClickListener != null) {
                j2.r result = (j2.r) profileClickListener.invoke(slotInfo);
            }
            return j2.r.a;
        } else {
            j2.y.d.i.j("it");
            throw null;
        }
    }
}
