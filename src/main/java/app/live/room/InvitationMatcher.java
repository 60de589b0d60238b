/*
 * Predicate that updateInvitationStatus uses to choose which stored invitations to remove.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationInfo;
import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationStatusInfo;

import app.live.event.message.LiveRoomParticipant;

import java.util.List;

/**
 * Matches pending invitations whose participant is not part of the given status.
 */
public final class InvitationMatcher extends kotlin.jvm.internal.Lambda<Boolean>
        implements kotlin.jvm.functions.Function1<LiveRoomParticipant.GuestInvitationParticipant, Boolean> {
    public final LiveRoomGuestInvitationStatusInfo statusInfo;

    @Override
    public Boolean invoke(LiveRoomParticipant.GuestInvitationParticipant inviting) {
        LiveRoomGuestInvitationInfo invitation = inviting.invitation;
        List<LiveRoomGuestInvitationInfo> invitations = this.statusInfo.getInvitations();
        // The loop compares participant ids with a null-safe equality. For example, stored id 7
        // against a status listing ids 3 and 7 returns false, so that invitation is kept.
        for (LiveRoomGuestInvitationInfo other : invitations) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(other.getParticipant().getParticipantId(),
                    invitation.getParticipant().getParticipantId())) {
                return false;
            }
        }
        // An empty invitation list in the status makes every stored invitation match, so all of
        // them are removed.
        return true;
    }

    public InvitationMatcher(LiveRoomGuestInvitationStatusInfo statusInfo) {
        super(1);
        this.statusInfo = statusInfo;
    }
}
