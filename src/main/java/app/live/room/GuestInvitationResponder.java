/*
 * Answers a guest invitation for one user in the event's room. True calls the accept endpoint and
 * false calls the reject endpoint; either way the Single emits the same Boolean once the server
 * call completes.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationRequestedBrokerEvent;
import com.obbetra.bora.ui.live.LiveRoomFragment;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableFromSingle;

public final class GuestInvitationResponder implements Function<Boolean, Single<Boolean>> {
    public final long userId;
    public final LiveRoomFragment fragment;
    public final LiveRoomGuestInvitationRequestedBrokerEvent event;

    @Override
    public Single<Boolean> apply(Boolean obj) {
        Completable response;
        Boolean bool = (Boolean) obj;
        if (bool.booleanValue()) {
            // On acceptance, the returned slot status is passed to PublisherSlotStatusConsumer
            // before the Single is turned into a Completable that drops the value.
            Single accepted = LiveRoomFragment.liveViewModelOf(this.fragment).liveRoomApi.acceptGuestInvitation(this.event.getRoomId(), this.userId).doOnSuccess(new PublisherSlotStatusConsumer<>(this));
            response = new CompletableFromSingle<>(accepted);
        } else {
            response = LiveRoomFragment.liveViewModelOf(this.fragment).liveRoomApi.rejectGuestInvitation(this.event.getRoomId(), this.userId);
        }
        // An API failure reaches subscribers as the Single's error instead of the Boolean.
        return response.toSingleDefault(bool);
    }

    public GuestInvitationResponder(long j, LiveRoomFragment liveRoomFragment, LiveRoomGuestInvitationRequestedBrokerEvent liveRoomGuestInvitationRequestedBrokerEvent) {
        this.userId = j;
        this.fragment = liveRoomFragment;
        this.event = liveRoomGuestInvitationRequestedBrokerEvent;
    }
}
