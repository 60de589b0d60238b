package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationInfo;

import app.live.event.message.GuestInvitationParticipant;

import j2.y.d.i;

/**
 * Returns the invitation held by a participant. A null participant throws rather than returning
 * null.
 */
public final class GuestInvitationGetter extends j2.y.d.j_2 implements j2.y.c.l<GuestInvitationParticipant, LiveRoomGuestInvitationInfo> {
    public static final GuestInvitationGetter INSTANCE = new GuestInvitationGetter();

    public GuestInvitationGetter() {
        super(1);
    }

    @Override
    public LiveRoomGuestInvitationInfo invoke(GuestInvitationParticipant it) {
        if (it != null) {
            return it.invitation;
        }
        i.j("it");
        throw null;
    }
}
