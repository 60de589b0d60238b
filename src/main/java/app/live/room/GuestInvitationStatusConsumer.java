/*
 * Consumer that passes each guest invitation status to its GuestInvitationManager through
 * updateInvitationStatus.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationStatusInfo;

import io.reactivex.functions.Consumer;

public final class GuestInvitationStatusConsumer<T> implements Consumer {
  public GuestInvitationStatusConsumer(GuestInvitationManager manager) {
    this.presenter = manager;
  }

  @Override
  public final void accept(Object o) {
    LiveRoomGuestInvitationStatusInfo it = (LiveRoomGuestInvitationStatusInfo) o;
    GuestInvitationManager manager = this.presenter;
    // A null status fails this check with an exception before the manager is called.
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
    manager.updateInvitationStatus(it);
  }

  public final GuestInvitationManager presenter;
}
