/*
 * Shared RxJava predicate that lets only non-empty lists through a stream.
 */
package app.live.room;

import java.util.List;

public final class NonEmptyListFilter<T> implements io.reactivex.functions.Predicate {
    public static final NonEmptyListFilter INSTANCE;

    static {
        NonEmptyListFilter nonEmptyListFilter = new NonEmptyListFilter<>();
        INSTANCE = nonEmptyListFilter;
    }

    @Override
    public final boolean test(Object list) {
        List list2 = (List) list;
        if (list2 != null) {
            // An empty list returns false and is dropped; a null list throws instead.
            return list2.size() > 0;
        }
        kotlin.jvm.internal.Intrinsics.throwJavaNpe("it");
        throw null;
    }
}
