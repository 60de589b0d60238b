/*
 * Filter that passes only true values; unboxing means a null Boolean throws.
 */
package app.gift.progress;

import io.reactivex.functions.Predicate;

public final class TruthyFilter implements Predicate<Boolean> {
    public static final TruthyFilter INSTANCE = new TruthyFilter();

    @Override
    public boolean test(Boolean value) {
        return value;
    }
}
