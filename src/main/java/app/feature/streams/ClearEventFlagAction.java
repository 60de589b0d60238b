/*
 * An RxJava Action that, each time it runs, passes
 * NotificationStreams.unconfirmedNotificationFlag.edit a function that turns any current value
 * into false. A single shared instance serves all uses.
 */
package app.feature.streams;

import io.reactivex.functions.Action;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearEventFlagAction implements Action {
    public static final ClearEventFlagAction instance = new ClearEventFlagAction();

    public static final class EventFlagPredicate extends Lambda<Boolean> implements Function1<Boolean, Boolean> {
        public static final EventFlagPredicate INSTANCE = new EventFlagPredicate();

        public EventFlagPredicate() {
            super(1);
        }

        @Override
        public Boolean invoke(Boolean bool) {
            return Boolean.FALSE;
        }
    }

    @Override
    public final void run() {
        NotificationStreams.unconfirmedNotificationFlag.edit(EventFlagPredicate.INSTANCE);
    }
}
