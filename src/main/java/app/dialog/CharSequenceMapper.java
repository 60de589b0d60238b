/*
 * Default item-to-text mapper that selectItem$default uses when mask bit 64 is set.
 */
package app.dialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CharSequenceMapper extends Lambda implements Function1 {
    public static final CharSequenceMapper instance = new CharSequenceMapper();

    public CharSequenceMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        // CharSequence items pass through unchanged; anything else goes through String.valueOf, so
        // a null item shows as "null".
        return value instanceof CharSequence ? (CharSequence) value : String.valueOf(value);
    }
}
