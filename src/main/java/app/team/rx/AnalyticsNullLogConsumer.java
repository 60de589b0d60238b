/*
 * Ignores the Boolean it receives and clears the team held in ProfileCache by passing null to
 * updateTeam.
 */
package app.team.rx;

import app.feature.streams.ProfileCache;

public final class AnalyticsNullLogConsumer<T> implements io.reactivex.functions.Consumer<T> {
    public static final AnalyticsNullLogConsumer INSTANCE = new AnalyticsNullLogConsumer<>();

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        ProfileCache.INSTANCE.updateTeam(null);
    }
}
