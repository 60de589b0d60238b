package app.team.rx;

import app.feature.streams.ProfileCache;

public final class AnalyticsNullLogConsumer<T> implements q3.a.d0.f {
    public static final AnalyticsNullLogConsumer INSTANCE = new AnalyticsNullLogConsumer<>();

    @Override // q3.a.d0.f
    public void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        // Any emitted value, true or false, clears the cached team.
        ProfileCache.INSTANCE.updateTeam(null);
    }
}
