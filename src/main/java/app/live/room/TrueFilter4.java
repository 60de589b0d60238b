/*
 * Predicate that passes only true Booleans; a null value fails with NullPointerException on
 * unboxing.
 */
package app.live.room;

import io.reactivex.functions.Predicate;

public final class TrueFilter4<T> implements Predicate {
    public static final TrueFilter4 INSTANCE = new TrueFilter4<>();

    @Override
    public boolean test(Object obj) {
        Boolean bool = (Boolean) obj;
        return bool.booleanValue();
    }
}
