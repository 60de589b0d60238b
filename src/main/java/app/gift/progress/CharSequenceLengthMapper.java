/*
 * Maps each emitted character sequence to its length as a boxed Integer, using one shared
 * stateless instance.
 */
package app.gift.progress;

import io.reactivex.functions.Function;

public final class CharSequenceLengthMapper implements Function<CharSequence, Integer> {
    public static final CharSequenceLengthMapper INSTANCE = new CharSequenceLengthMapper();

    @Override
    public Integer apply(CharSequence sequence) {
        // A null sequence throws here, and an empty one maps to zero.
        return sequence.length();
    }
}
