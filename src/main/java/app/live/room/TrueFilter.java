/*
 * Predicate, shared through INSTANCE, that passes only true Boolean values; a null value throws a
 * NullPointerException through the Kotlin helper.
 */
package app.live.room;

import kotlin.jvm.internal.Intrinsics;

public final class TrueFilter<T> implements io.reactivex.functions.Predicate {
    public static final TrueFilter INSTANCE = new TrueFilter<>();

    @Override
    public boolean test(Object o) {
        Boolean it = (Boolean) o;
        if (it != null) {
            return it.booleanValue();
        }
        Intrinsics.throwJavaNpe("it");
        throw null;
    }
}
