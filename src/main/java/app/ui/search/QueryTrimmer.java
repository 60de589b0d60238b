/*
 * A shared mapper that trims leading and trailing whitespace from a query and returns it as a
 * String, so "  cat " becomes "cat"; null input is rejected by the Kotlin null check.
 */
package app.ui.search;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class QueryTrimmer<T, R> implements Function<CharSequence, String> {
    public static final QueryTrimmer INSTANCE = new QueryTrimmer();

    @Override
    public final String apply(CharSequence it) {
        if (it != null) {
            return StringsKt.trim(it).toString();
        }
        Intrinsics.checkNotNullParameter(it, "it");
        throw null;
    }
}
