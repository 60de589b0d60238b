/*
 * Passes only ManualUpdateEvents whose valid flag is set. LoadingSwitchMapper uses it to end the
 * running loader on such an event.
 */
package app.cache;

import io.reactivex.functions.Predicate;

public final class ManualUpdateFilter<T> implements Predicate<ManualCache.ManualUpdateEvent<?>> {
    public static final ManualUpdateFilter<Object> INSTANCE = new ManualUpdateFilter<>();

    @Override
    public boolean test(ManualCache.ManualUpdateEvent<?> event) {
        return event.valid;
    }
}
