/*
 * Passes only true values; unboxing means a null input throws NullPointerException.
 */
package app.chat.webview;

import io.reactivex.functions.Predicate;

public final class TrueFilter<T> implements Predicate<Boolean> {
    public static final TrueFilter instance = new TrueFilter<>();

    @Override
    public boolean test(Boolean it) {
        return it;
    }
}
