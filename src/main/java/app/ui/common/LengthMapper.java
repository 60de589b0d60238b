/*
 * Shared function that maps a CharSequence to its length as an Integer; for example, "hello"
 * becomes 5.
 */
package app.ui.common;

import io.reactivex.functions.Function;

public final class LengthMapper<T, R> implements Function {

    public static final LengthMapper INSTANCE = new LengthMapper<>();

    public LengthMapper() {
    }

    @Override
    public Object apply(Object o) {
        CharSequence it = (CharSequence) o;
        return it.length();
    }

}
