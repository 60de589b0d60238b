package app.analytics.live;

import j2.y.d.i;

import java.util.Map;

import q3.a.d0.j_2;

/**
 * Maps each metadata map to a UserPropertyTask action. A null map throws instead.
 */
public final class UserPropertyMapper<T, R> implements j_2 {
    public static final UserPropertyMapper INSTANCE = new UserPropertyMapper<>();

    @Override
    public Object apply(Object object) {
        Map map = (Map) object;
        if (map != null) {
            return q3.a.c.v(new UserPropertyTask(map));
        }
        i.j("map");
        throw null;
    }
}
