/*
 * Extracts the value from a ManualUpdateEvent, so ManualCache.observeLoader can merge manual
 * updates into its value stream.
 */
package app.cache;

import io.reactivex.functions.Function;

public final class ValueMapper<T> implements Function<ManualCache.ManualUpdateEvent<T>, T> {
    public static final ValueMapper INSTANCE = new ValueMapper<>();

    @Override
    public T apply(ManualCache.ManualUpdateEvent<T> event) {
        return event.value;
    }
}
