/*
 * Callable that pushes false into the GuestInvitationManager's enabledSubject and returns Unit, so
 * the push can run as a one-shot reactive source.
 */
package app.live.room;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SetFlagCallable<V> implements Callable<Object> {
    public final GuestInvitationManager owner;

    public SetFlagCallable(GuestInvitationManager guestInvitationManager) {
        this.owner = guestInvitationManager;
    }

    @Override
    public Object call() {
        this.owner.enabledSubject.onNext(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
