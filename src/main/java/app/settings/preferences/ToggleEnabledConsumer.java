/*
 * Receives the enabled flag for one toggle id. It first patches the cached enabled-options set
 * under the cache's lock, then clears that cache. When the option was turned on, it clears the
 * profile cache as well.
 */
package app.settings.preferences;

import app.cache.ManualCache;
import app.feature.streams.EnabledOptionsStreams;
import app.feature.streams.ProfileCache;
import app.feature.streams.ToggleOptionFilter;

public final class ToggleEnabledConsumer<T> implements io.reactivex.functions.Consumer {
    public final int toggleId;

    public ToggleEnabledConsumer(int i) {
        this.toggleId = i;
    }

    @Override
    public final void accept(Object value) {
        Boolean bool = (Boolean) value;
        int i = this.toggleId;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "enabled");
        boolean enabled = bool.booleanValue();
        ManualCache cache = EnabledOptionsStreams.enabledOptionsStream;
        ToggleOptionFilter filter = new ToggleOptionFilter(enabled, i);
        // Apply the toggle to the cached settings and publish only when the value changed
        synchronized (cache.eventSubject) {
            // When the cache holds no value yet, nothing is patched and no event is pushed.
            Object current = cache.value;
            if (current != null) {
                Object updated = filter.invoke((java.util.Set) current);
                // This is a reference comparison: an update event is pushed only when the filter
                // returns a different object, so a set that comes back unchanged emits nothing.
                if (current != updated) {
                    cache.value = updated;
                    cache.eventSubject.onNext(new ManualCache.ManualUpdateEvent<>(updated, false));
                }
            }
        }
        // This runs after the lock is released, whether or not a patch happened.
        EnabledOptionsStreams.enabledOptionsStream.clear();
        if (bool.booleanValue()) {
            ProfileCache.INSTANCE.clear();
        }
    }
}
