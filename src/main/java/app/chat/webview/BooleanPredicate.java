package app.chat.webview;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless filter that uses a Boolean as its own test result, so false values are dropped; a null
 * value throws.
 */
public final class BooleanPredicate<T> implements Predicate {
    public static final BooleanPredicate INSTANCE = new BooleanPredicate<>();

    @Override
    public final boolean test(Object value) {
        Boolean flag = (Boolean) value;
        if (flag != null) {
            return flag.booleanValue();
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
