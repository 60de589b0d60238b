/*
 * Kotlin function reference to GuestInvitationManager.reserveSelectedSlot, exposing the reflective
 * owner, name and signature of a reference. Invoking it finds the first slot whose participant id
 * matches. If that slot holds a ParticipantState, it is cleared; otherwise a ParticipantState for
 * the participant is put in the selected slot.
 */
package app.live.room;

import app.live.event.message.LiveRoomParticipant;

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ReserveSelectedSlotFunction implements Function1<LiveRoomParticipantInfo, Unit> {
   // the manager whose reserveSelectedSlot this stands for
   public final Object receiver;

   public ReserveSelectedSlotFunction(GuestInvitationManager manager) {
      this.receiver = manager;
   }

   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(GuestInvitationManager.class);
   }

   public final String getName() {
      return "reserveSelectedSlot";
   }

   public final String getSignature() {
      return "reserveSelectedSlot(Lcom/galtedor/bora/api/client/model/LiveRoomParticipantInfo;)V";
   }

   @Override
   public Unit invoke(LiveRoomParticipantInfo participant) {
      Object found = null;
      GuestInvitationManager manager = (GuestInvitationManager)this.receiver;
      Iterator<LiveRoomParticipant> iterator = manager.invitationSlots.values().iterator();
      while (iterator.hasNext()) {
         LiveRoomParticipant slot = iterator.next();
         // The match ignores the entry's kind, so a ParticipantEntry for the same person is also
         // found, and it leads to the else branch.
         if (Intrinsics.areEqual(slot.getParticipantId(), participant.getParticipantId())) {
            found = slot;
            break;
         }
      }

      LiveRoomParticipant existing = (LiveRoomParticipant)found;
      // toggles the participant's reservation in the selected slot
      if (existing != null && existing instanceof LiveRoomParticipant.ParticipantState) {
         // The reservation is removed from whichever slot holds it, which need not be the selected
         // one.
         manager.removeSlot(existing.type);
      } else {
         Integer selectedSlot = manager.getSelectedSlotIndex();
         // With no slot selected, the call changes nothing.
         if (selectedSlot != null) {
            int slotIndex = selectedSlot;
            manager.putInvitation(new LiveRoomParticipant.ParticipantState(slotIndex, participant));
         }
      }

      return Unit.INSTANCE;
   }
}
