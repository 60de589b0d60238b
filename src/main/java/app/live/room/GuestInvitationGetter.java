/*
 * Kotlin one-argument lambda, shared through INSTANCE, that reads the invitation field of a
 * guest-invitation participant. A null participant is rejected by checkNotNullParameter, so the
 * call throws instead of returning null.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationInfo;

import app.live.event.message.LiveRoomParticipant.GuestInvitationParticipant;

import kotlin.jvm.internal.Intrinsics;

public final class GuestInvitationGetter extends kotlin.jvm.internal.Lambda<LiveRoomGuestInvitationInfo> implements kotlin.jvm.functions.Function1<GuestInvitationParticipant, LiveRoomGuestInvitationInfo> {
    public static final GuestInvitationGetter INSTANCE = new GuestInvitationGetter();

    public GuestInvitationGetter() {
        super(1);
    }

    @Override
    public LiveRoomGuestInvitationInfo invoke(GuestInvitationParticipant it) {
        if (it != null) {
            return it.invitation;
        }
        Intrinsics.checkNotNullParameter(it, "it");
        throw null;
    }
}
