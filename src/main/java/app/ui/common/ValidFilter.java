/*
 * Shared predicate that keeps only Boolean values that are true; here it drops any dialog answer
 * other than a confirmation.
 */
package app.ui.common;

import io.reactivex.functions.Predicate;

public final class ValidFilter<T> implements Predicate {

    public static final ValidFilter INSTANCE = new ValidFilter<>();

    public ValidFilter() {
    }

    @Override
    public boolean test(Object o) {
        Boolean it = (Boolean) o;
        return it;
    }

}
