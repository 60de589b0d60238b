/*
 * Action that pushes true into the owning GuestInvitationManager's enabledSubject; SetFlagCallable
 * pushes false into the same subject.
 */
package app.live.room;

import io.reactivex.functions.Action;

public final class EnableFlagAction implements Action {
    public final GuestInvitationManager owner;

    public EnableFlagAction(GuestInvitationManager guestInvitationManager) {
        this.owner = guestInvitationManager;
    }

    @Override
    public final void run() {
        this.owner.enabledSubject.onNext(Boolean.TRUE);
    }
}
