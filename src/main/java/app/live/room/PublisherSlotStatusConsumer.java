/*
 * Consumer that passes each publisher slot status to LiveRoomFragment.updateSlotStatus for the
 * fragment held by its GuestInvitationResponder.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotStatusInfo;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import io.reactivex.functions.Consumer;

public final class PublisherSlotStatusConsumer<T> implements Consumer {
    public PublisherSlotStatusConsumer(GuestInvitationResponder subscription) {
        this.subscription = subscription;
    }

    @Override
    public final void accept(Object o) {
        LiveRoomPublisherSlotStatusInfo it = (LiveRoomPublisherSlotStatusInfo) o;
        // The fragment is read from the responder on every call, so each call uses whatever
        // fragment the responder holds at that moment.
        LiveRoomFragment liveRoomFragment = this.subscription.fragment;
        LiveRoomFragment.updateSlotStatus(liveRoomFragment, it);
    }

    public final GuestInvitationResponder subscription;
}
