package app.analytics.live;

import j.c.a.q;

import j2.y.d.i;

import java.util.Map;
import java.util.Set;

/**
 * Copies a property map into a single q and submits it once, after the loop.
 */
public final class UserPropertyTask implements q3.a.d0.a {
    public final Map properties;

    public UserPropertyTask(Map map) {
        this.properties = map;
    }

    @Override
    public final void run() {
        Map map = this.properties;
        i.b(map, "map");
        q identify = new q();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // A non-String key throws ClassCastException, and none of the map is submitted.
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            w3.a.a.a_2 tree = w3.a.a.c;
            // Only String, Integer, Long, Float, Double and Boolean values are set. Anything else,
            // including null, is logged and skipped.
            if (value instanceof String) {
                identify.a("$set", key, (String) value);
            } else if (value instanceof Integer) {
                identify.a("$set", key, ((Number) value).intValue());
            } else if (value instanceof Long) {
                identify.a("$set", key, ((Number) value).longValue());
            } else if (value instanceof Float) {
                identify.a("$set", key, ((Number) value).floatValue());
            } else if (value instanceof Double) {
                identify.a("$set", key, ((Number) value).doubleValue());
            } else if (value instanceof Boolean) {
                identify.a("$set", key, ((Boolean) value).booleanValue());
            } else {
                w3.a.a.c.i("unknown user property key:%s value:%s", key, value);
            }
        }
        j.c.a.b.a().c(identify);
    }
}
