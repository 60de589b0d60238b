/*
 * Forwards each guest-invitation status update from an Rx stream to the held
 * GuestInvitationManager's updateInvitationStatus. The manager, not this consumer, decides how
 * that status changes its state.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationStatusInfo;

import io.reactivex.functions.Consumer;

public final class GuestInvitationStatusConsumer2<T> implements Consumer {
    public final GuestInvitationManager holder;

    @Override
    public void accept(Object obj) {
        LiveRoomGuestInvitationStatusInfo liveRoomGuestInvitationStatusInfo = (LiveRoomGuestInvitationStatusInfo) obj;
        GuestInvitationManager guestInvitationManager = this.holder;
        guestInvitationManager.updateInvitationStatus(liveRoomGuestInvitationStatusInfo);
    }

    public GuestInvitationStatusConsumer2(GuestInvitationManager guestInvitationManager) {
        this.holder = guestInvitationManager;
    }
}
