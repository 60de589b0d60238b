/*
 * Ignores the boolean it receives and clears the shared unconfirmed-notification flag on every
 * emission, whether true or false.
 */
package app.team.rx;

import app.feature.streams.NotificationStreams;
import io.reactivex.functions.Consumer;

public final class TeamBooleanConsumer implements Consumer<Boolean> {

    public static final TeamBooleanConsumer INSTANCE = new TeamBooleanConsumer();

    @Override
    public void accept(Boolean hasUnread) {
        NotificationStreams.unconfirmedNotificationFlag.clear();
    }
}
