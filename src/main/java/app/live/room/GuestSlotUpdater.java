/*
 * Syncs the invite dialog's slot map with a list of publisher slots. Each slot with a participant
 * gets a ParticipantEntry, and that participant is moved out of any other slot it held as an
 * entry. Each empty slot drops a ParticipantEntry it still holds, while other kinds of entry there
 * are kept.
 */
package app.live.room;

import app.live.event.message.LiveRoomParticipant;

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo;
import com.obbetra.bora.ui.live.InviteGuestDialogFragment;

import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GuestSlotUpdater<T> implements Consumer {
   public final InviteGuestDialogFragment fragment;

   public GuestSlotUpdater(InviteGuestDialogFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void accept(Object value) {
      List guests = (List)value;
      // The manager is looked up from the fragment once per emitted list.
      GuestInvitationManager manager = InviteGuestDialogFragment.viewModelOf(this.fragment);
      for (LiveRoomPublisherSlotInfo slotInfo : (Iterable<LiveRoomPublisherSlotInfo>)guests) {
         LiveRoomParticipantInfo participant = slotInfo.getParticipant();
         if (participant != null) {
            Iterator<LiveRoomParticipant> iterator = manager.invitationSlots.values().iterator();

            Object found;
            LiveRoomParticipant slot;
            // look for another slot that already holds this participant
            do {
               // The search stops at the first ParticipantEntry with the same participant id in a
               // different slot type. An entry already in this same slot does not match, so it is
               // not removed before putInvitation.
               if (!iterator.hasNext()) {
                  found = null;
                  break;
               }

               found = iterator.next();
               slot = (LiveRoomParticipant)found;
            } while (!(slot instanceof LiveRoomParticipant.ParticipantEntry && Intrinsics.areEqual(((LiveRoomParticipant.ParticipantEntry)slot).getParticipant().getParticipantId(), participant.getParticipantId()) && slot.type != slotInfo.getSlot()));

            LiveRoomParticipant previous = (LiveRoomParticipant)found;
            if (previous != null) {
               manager.removeSlot(previous.type);
            }

            manager.putInvitation(new LiveRoomParticipant.ParticipantEntry(slotInfo.getSlot(), participant));
         } else if (manager.invitationSlots.get(slotInfo.getSlot()) instanceof LiveRoomParticipant.ParticipantEntry) {
            manager.removeSlot(slotInfo.getSlot());
         }
      }
   }
}
