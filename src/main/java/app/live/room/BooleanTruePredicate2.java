/*
 * Lets only true values of a Boolean stream through and drops false ones; a null element throws
 * through Kotlin's NPE helper instead of being treated as false.
 */
package app.live.room;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanTruePredicate2<T> implements Predicate {
    public static final BooleanTruePredicate2 INSTANCE = new BooleanTruePredicate2<>();

    public BooleanTruePredicate2() {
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
