/*
 * Singleton Rx predicate that passes only false values, so a filter keeps the emissions where the
 * flag is off.
 */
package app.live.room;

import io.reactivex.functions.Predicate;

public final class InvertedBooleanPredicate<T> implements Predicate {
    public static final InvertedBooleanPredicate INSTANCE = new InvertedBooleanPredicate<>();

    @Override
    public final boolean test(Object o) {
        Boolean it = (Boolean) o;
        if (it != null) {
            return !it.booleanValue();
        }
        // Null input throws NullPointerException rather than counting as false.
        kotlin.jvm.internal.Intrinsics.throwJavaNpe("it");
        throw null;
    }
}
