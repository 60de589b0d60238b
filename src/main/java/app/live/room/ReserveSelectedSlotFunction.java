package app.live.room;

import app.live.room.model.GuestSlot;

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to GuestInvitationManager.reserveSelectedSlot. getOwner, getName and
 * getSignature must keep naming that method.
 */
public final class ReserveSelectedSlotFunction extends FunctionReference implements Function1<LiveRoomParticipantInfo, Unit> {
   public ReserveSelectedSlotFunction(GuestInvitationManager manager) {
      super(1, manager);
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(GuestInvitationManager.class);
   }

   @Override
   public final String getName() {
      return "reserveSelectedSlot";
   }

   @Override
   public final String getSignature() {
      return "reserveSelectedSlot(Lcom/galtedor/bora/api/client/model/LiveRoomParticipantInfo;)V";
   }

   @Override
   public Unit invoke(LiveRoomParticipantInfo participant) {
      Object found = null;
      GuestInvitationManager manager = (GuestInvitationManager)this.receiver;
      Iterator<GuestSlot> iterator = manager.invitationSlots.values().iterator();
      while (iterator.hasNext()) {
         GuestSlot slot = iterator.next();
         // Takes the first slot of any kind holding this participant.
         if (Intrinsics.areEqual(slot.getParticipantId(), participant.getParticipantId())) {
            found = slot;
            break;
         }
      }

      GuestSlot existing = (GuestSlot)found;
      // toggles the participant's reservation in the selected slot
      if (existing != null && existing instanceof GuestSlot.Reserved) {
         manager.removeSlot(existing.type);
      } else {
         Integer selectedSlot = manager.getSelectedSlotIndex2();
         if (selectedSlot != null) {
            int slotIndex = selectedSlot;
            manager.putInvitation(new GuestSlot.Reserved(slotIndex, participant));
         }
      }

      return Unit.INSTANCE;
   }
}
