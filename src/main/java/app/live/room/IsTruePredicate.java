/*
 * Keeps only true values in a Boolean stream and drops false ones; a null element goes to Kotlin's
 * NPE helper rather than being dropped.
 */
package app.live.room;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class IsTruePredicate<T> implements Predicate {
    public static final IsTruePredicate INSTANCE = new IsTruePredicate<>();

    public IsTruePredicate() {
    }

    @Override
    public boolean test(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            return bool.booleanValue();
        }
        Intrinsics.throwJavaNpe("it");
        throw null;
    }
}
