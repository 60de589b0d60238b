/*
 * RxJava predicate that ignores the tested Long and instead checks the view-model's current
 * invitation. It passes only when that invitation is non-null and its id equals the one captured
 * at construction. The invitation is read again on each test, so replacing it or clearing it to
 * null changes later results.
 */
package app.live.event.message;

import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationInfo;

import org.jetbrains.annotations.NotNull;

import io.reactivex.functions.Predicate;

public final class InvitationIdPredicate implements Predicate<Long> {
  public final long invitationId;
  public final GuestInvitationViewModel viewModel;

  @Override
  public boolean test(@NotNull Long it) {
    LiveRoomGuestInvitationInfo invitation = this.viewModel.invitation;
    return invitation != null && invitation.getInvitationId() == this.invitationId;
  }

  public InvitationIdPredicate(GuestInvitationViewModel viewModel, long invitationId) {
    this.viewModel = viewModel;
    this.invitationId = invitationId;
  }
}
