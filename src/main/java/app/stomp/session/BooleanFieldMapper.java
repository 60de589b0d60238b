/*
 * Shared function that extracts the Boolean second component of a kotlin.Pair, such as the
 * (destination, flag) pairs SubscribeTask publishes.
 */
package app.stomp.session;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanFieldMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final BooleanFieldMapper instance = new BooleanFieldMapper<>();

    @Override
    public Object apply(Object o) {
        kotlin.Pair it = (kotlin.Pair) o;
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        // A null or non-Boolean second component throws here.
        return ((Boolean) it.getSecond()).booleanValue();
    }
}
