/*
 * Action that applies a metadata map as Amplitude user properties. Supported values are set
 * according to their boxed class; any other value is logged at debug level and dropped.
 */
package app.analytics.live;

import com.amplitude.api.Amplitude;
import com.amplitude.api.Identify;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import java.util.Map;
import java.util.Set;

/**
 * Copies a property map into a single Identify and submits it once, after the loop.
 */
public final class UserPropertyTask implements io.reactivex.functions.Action {
    public final Map properties;

    public UserPropertyTask(Map map) {
        this.properties = map;
    }

    @Override
    public final void run() {
        Map map = this.properties;
        Intrinsics.checkNotNullExpressionValue(map, "map");
        Identify identify = new Identify();
        // Keys are cast to String, so a non-String key throws ClassCastException and fails the run
        // before identify is reached.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // Other Number types such as Short or BigDecimal, null values, and nested maps or
            // lists match no branch and fall to the else.
            if (value instanceof String) {
                identify.set(key, (String) value);
            } else if (value instanceof Integer) {
                identify.set(key, ((Number) value).intValue());
            } else if (value instanceof Long) {
                identify.set(key, ((Number) value).longValue());
            } else if (value instanceof Float) {
                identify.set(key, ((Number) value).floatValue());
            } else if (value instanceof Double) {
                identify.set(key, ((Number) value).doubleValue());
            } else if (value instanceof Boolean) {
                identify.set(key, ((Boolean) value).booleanValue());
            } else {
                // An unsupported value is only logged; its key is skipped and the loop goes on
                // without failing.
                Timber.d("unknown user property key:%s value:%s", key, value);
            }
        }
        // An empty map still reaches here and submits an Identify with no operations.
        Amplitude.getInstance().identify(identify);
    }
}
