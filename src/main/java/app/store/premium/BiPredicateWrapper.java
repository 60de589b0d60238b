/*
 * Adapts a Kotlin two-argument function into an RxJava BiPredicate: test passes both arguments to
 * the function and unboxes its Boolean result.
 */
package app.store.premium;

import io.reactivex.functions.BiPredicate;
import kotlin.jvm.functions.Function2;

public final class BiPredicateWrapper implements BiPredicate {
    public final Function2 predicate;

    public BiPredicateWrapper(Function2 predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object t1, Object t2) {
        return (Boolean) predicate.invoke(t1, t2);
    }
}
