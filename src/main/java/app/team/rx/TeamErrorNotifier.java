/*
 * Error consumer with an empty accept; any error given to INSTANCE is dropped.
 */
package app.team.rx;

import io.reactivex.functions.Consumer;

public final class TeamErrorNotifier<T> implements Consumer<Throwable> {
    public static final TeamErrorNotifier INSTANCE = new TeamErrorNotifier<>();

    public TeamErrorNotifier() {
    }

    @Override
    public void accept(Throwable th) {
    }
}
