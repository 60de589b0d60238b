package app.playcenter.dice.state;

import app.data.optional.Optional;

/**
 * Predicate function which holds while the optional is empty.
 */
public final class NotEmptyPredicate<T> implements io.reactivex.functions.Predicate {
    /**
     * True only for empty values; PlayEventMapper uses it to pick out the moments the dice is
     * cleared.
     */
    public static final NotEmptyPredicate INSTANCE = new NotEmptyPredicate<>();

    @Override
    public boolean test(Object o) {
        Optional optional = (Optional) o;
        return !optional.isPresent();
    }
}
