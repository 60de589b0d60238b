/*
 * Predicate that passes only true values; a null Boolean would throw when unboxed.
 */
package app.live.room;

import io.reactivex.functions.Predicate;

public final class TrueFilter3<T> implements Predicate<Boolean> {
    public static final TrueFilter3 INSTANCE = new TrueFilter3();

    public TrueFilter3() {
    }

    @Override
    public boolean test(Boolean it) {
        return it.booleanValue();
    }
}
