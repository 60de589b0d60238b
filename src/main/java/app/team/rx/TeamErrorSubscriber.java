/*
 * Error consumer with an empty accept; any error handed to INSTANCE is dropped.
 */
package app.team.rx;

import io.reactivex.functions.Consumer;

public final class TeamErrorSubscriber<T> implements Consumer<Throwable> {
    public static final TeamErrorSubscriber INSTANCE = new TeamErrorSubscriber<>();

    public TeamErrorSubscriber() {
    }

    @Override
    public void accept(Throwable th) {
    }
}
