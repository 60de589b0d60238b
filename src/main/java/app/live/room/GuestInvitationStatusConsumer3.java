/*
 * Forwards each guest invitation status from a stream to the GuestInvitationManager held since
 * construction, which applies it through updateInvitationStatus.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationStatusInfo;

import io.reactivex.functions.Consumer;

public final class GuestInvitationStatusConsumer3<T> implements Consumer {
    public final GuestInvitationManager manager;

    public GuestInvitationStatusConsumer3(GuestInvitationManager guestInvitationManager) {
        this.manager = guestInvitationManager;
    }

    @Override
    public final void accept(Object obj) {
        LiveRoomGuestInvitationStatusInfo info = (LiveRoomGuestInvitationStatusInfo) obj;
        GuestInvitationManager guestInvitationManager = this.manager;
        // A null emission fails this not-null check and throws before it reaches the manager.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(info, "it");
        guestInvitationManager.updateInvitationStatus(info);
    }
}
