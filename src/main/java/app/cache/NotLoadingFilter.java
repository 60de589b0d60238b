/*
 * Passes only FALSE, so ManualCache starts a load on FALSE and ignores TRUE.
 */
package app.cache;

import io.reactivex.functions.Predicate;

public final class NotLoadingFilter<T> implements Predicate<Boolean> {
    public static final NotLoadingFilter<Object> INSTANCE = new NotLoadingFilter<>();

    @Override
    public boolean test(Boolean it) {
        return !it;
    }
}
