/*
 * Error consumer whose accept does nothing, so errors passed to INSTANCE are dropped.
 */
package app.team.rx;

import io.reactivex.functions.Consumer;

public final class TeamErrorLogger<T> implements Consumer<Throwable> {
    public static final TeamErrorLogger INSTANCE = new TeamErrorLogger<>();

    public TeamErrorLogger() {
    }

    @Override
    public void accept(Throwable th) {
    }
}
