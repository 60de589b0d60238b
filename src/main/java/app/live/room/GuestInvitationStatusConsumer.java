package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationStatusInfo;

import q3.a.d0.f;

/**
 * Hands every received invitation status to the GuestInvitationManager given at construction.
 */
public final class GuestInvitationStatusConsumer<T> implements f {
  public GuestInvitationStatusConsumer(GuestInvitationManager manager) {
    this.presenter = manager;
  }

  @Override
  public final void accept(Object o) {
    LiveRoomGuestInvitationStatusInfo it = (LiveRoomGuestInvitationStatusInfo) o;
    GuestInvitationManager manager = this.presenter;
    j2.y.d.i.b(it, "it");
    manager.updateInvitationStatus(it);
  }

  public final GuestInvitationManager presenter;
}
