/*
 * Shared predicate that passes a Boolean through only when it is true, such as a room-existence
 * answer.
 */
package app.ui.common;

import io.reactivex.functions.Predicate;

public final class ConfirmedFilter<T> implements Predicate {

    public static final ConfirmedFilter INSTANCE = new ConfirmedFilter<>();

    public ConfirmedFilter() {
    }

    @Override
    public boolean test(Object o) {
        Boolean it = (Boolean) o;
        return it;
    }

}
