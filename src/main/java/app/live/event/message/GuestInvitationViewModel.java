/*
 * View-model holding the currently shown guest invitation, which may be null, and a PublishSubject
 * of Long values. InvitationIdPredicate reads the invitation field to filter those values. Each
 * instance creates its own subject, which emits only to subscribers present at the time of
 * emission.
 */
package app.live.event.message;

import com.galtedor.bora.api.client.model.LiveRoomGuestInvitationInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.rx.delegate.ObservableHost;
import io.reactivex.subjects.PublishSubject;

public final class GuestInvitationViewModel extends ObservableHost {
  @NotNull public final PublishSubject<Long> invitationSubject;
  @Nullable public LiveRoomGuestInvitationInfo invitation;

  public GuestInvitationViewModel() {
    PublishSubject<Long> subject = PublishSubject.create();
    this.invitationSubject = subject;
  }
}
