package app.playcenter.dice.state;

import app.data.optional.Optional;

/**
 * Predicate function which holds while the optional is empty.
 */
public final class NotEmptyPredicate<T> implements q3.a.d0.k {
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
