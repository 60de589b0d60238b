/*
 * A single shared instance that empties NotificationStreams' unconfirmed-notification flag
 * collection whenever it is run.
 */
package app.team.rx;

import app.feature.streams.NotificationStreams;
import io.reactivex.functions.Action;

public final class ClearCacheAction implements Action {
    public static final ClearCacheAction INSTANCE = new ClearCacheAction();

    @Override
    public final void run() {
        NotificationStreams instance = NotificationStreams.INSTANCE;
        NotificationStreams.unconfirmedNotificationFlag.clear();
    }
}
