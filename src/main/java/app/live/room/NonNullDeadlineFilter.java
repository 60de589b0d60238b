/*
 * Shared predicate that passes ListenerStats only when bandwidth.min is something other than
 * Long.MAX_VALUE.
 */
package app.live.room;

import app.media2.ListenerStats;

public final class NonNullDeadlineFilter<T> implements io.reactivex.functions.Predicate {
    public static final NonNullDeadlineFilter INSTANCE;

    static {
        NonNullDeadlineFilter nonNullDeadlineFilter = new NonNullDeadlineFilter<>();
        INSTANCE = nonNullDeadlineFilter;
    }

    @Override
    public final boolean test(Object listenerStats) {
        ListenerStats listenerStats2 = (ListenerStats) listenerStats;
        if (listenerStats2 != null) {
            // Stats whose minimum still equals Long.MAX_VALUE are filtered out; a null value
            // throws.
            return listenerStats2.bandwidth.min != Long.MAX_VALUE;
        }
        kotlin.jvm.internal.Intrinsics.throwJavaNpe("it");
        throw null;
    }
}
