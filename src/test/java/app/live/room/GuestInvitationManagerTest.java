/*
 * Drives GuestInvitationManager through updateInvitationStatus with hand-built status objects. It
 * then reads the invitationSlots map and getSelectedSlotIndex. Each status carries a version. An
 * older version is ignored, while a newer one replaces the set of occupied slots and drops
 * invitations it no longer lists. The manager is built with null, and maxSlots is set directly
 * before any status arrives.
 */
package app.live.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationInfo;
import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationStatusInfo;
import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.galtedor.bora.api.client.model.SimpleTierInfo;
import com.galtedor.bora.api.client.model.SimpleUserLevelInfo;
import com.galtedor.bora.api.client.model.UserDecorationInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.TreeSet;

import org.junit.Test;

/** The host's guest invitations: the room's invitation status decides which slots stay taken and which one is picked next. */
public class GuestInvitationManagerTest {

    /**
     * The assertions read only invitation slots, so every other participant field is a fixed
     * value.
     */
    private static LiveRoomGuestInvitationInfo invite(long id, String participantId, int slot) {
        LiveRoomParticipantInfo participant = new LiveRoomParticipantInfo(participantId, "guest " + participantId,
                LiveRoomParticipantInfo.PARTICIPANT_TYPE_LISTENER, "", "", "KR", "h" + participantId, "M", 0L, true,
                new SimpleUserLevelInfo(1, new SimpleTierInfo("BRONZE", "Bronze", "#000000", 1, null)),
                new UserDecorationInfo(Collections.emptyList(), null, null, null, null), false, id, null, null, null, null);
        return new LiveRoomGuestInvitationInfo(id, participant, slot);
    }

    /**
     * Wraps any number of invitations with a version, so status(1) is an empty invitation list at
     * version 1.
     */
    private static LiveRoomGuestInvitationStatusInfo status(long version, LiveRoomGuestInvitationInfo... invitations) {
        return new LiveRoomGuestInvitationStatusInfo(Arrays.asList(invitations), version);
    }

    @Test
    public void statusFillsSlotsMovesSelectionAndDropsWithdrawnInvitations() {
        GuestInvitationManager manager = new GuestInvitationManager(null);
        manager.maxSlots = 2; // a room for two guests, full after the first status
        // Version 2 takes slots 2 and 3, and the selection moves on to slot 4.
        manager.updateInvitationStatus(status(2, invite(1, "a", 2), invite(2, "b", 3)));
        assertEquals(new TreeSet<>(Arrays.asList(2, 3)), new TreeSet<>(manager.invitationSlots.keySet()));
        assertEquals(Integer.valueOf(4), manager.getSelectedSlotIndex());

        // an older status changes nothing
        manager.updateInvitationStatus(status(1));
        // Version 1 is below the current 2, so both invitations and the selection stay as they
        // were.
        assertEquals(2, manager.invitationSlots.size());

        // a newer one without "a" frees slot 2 of the full room, which becomes the selection again
        manager.updateInvitationStatus(status(3, invite(2, "b", 3)));
        assertEquals(Collections.singleton(3), manager.invitationSlots.keySet());
        assertEquals(Integer.valueOf(2), manager.getSelectedSlotIndex());
    }

    @Test
    public void selectionIsEmptyWhenEveryCandidateSlotIsTaken() {
        GuestInvitationManager manager = new GuestInvitationManager(null);
        manager.maxSlots = 5;
        // With maxSlots 5, the four invitations take slots 2 through 5, so no candidate is left
        // and the selection is null rather than an index.
        manager.updateInvitationStatus(status(1, invite(1, "a", 2), invite(2, "b", 3), invite(3, "c", 4), invite(4, "d", 5)));
        assertNull(manager.getSelectedSlotIndex());
    }
}
