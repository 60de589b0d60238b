/*
 * Function object bound to one GuestBackgroundView that hands a LiveRoomPublisherSlotInfo to that
 * view's profileClickListener.
 */
package app.animation2;

import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo;
import com.obbetra.bora.base.widget.GuestBackgroundView;

public final class SlotInfoListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<LiveRoomPublisherSlotInfo, kotlin.Unit> {

    /**
     * The listener is read from this view on every call, so a later change to profileClickListener
     * takes effect without a new SlotInfoListener.
     */
    public final GuestBackgroundView guestView;

    public SlotInfoListener(GuestBackgroundView view) {
        // Arity 1, matching Function1.
        super(1);
        this.guestView = view;
    }

    /**
     * Forwards the slot info to the view's profileClickListener when one is set. Always returns
     * kotlin.Unit.INSTANCE and throws on null input.
     */
    public kotlin.Unit invoke(LiveRoomPublisherSlotInfo slotInfo) {
        if (slotInfo != null) {
            // Raw Function1, so the slot info is passed unchecked; the listener's result is cast
            // and then discarded.
            kotlin.jvm.functions.Function1 profileClickListener = this.guestView.profileClickListener;
            if (profileClickListener != null) {
                kotlin.Unit result = (kotlin.Unit) profileClickListener.invoke(slotInfo);
            }
            return kotlin.Unit.INSTANCE;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }
}
