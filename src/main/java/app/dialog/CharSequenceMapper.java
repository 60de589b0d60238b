package app.dialog;

import j2.y.c.l;
import j2.y.d.j_2;

public final class CharSequenceMapper extends j_2 implements l {
    public static final CharSequenceMapper instance = new CharSequenceMapper();

    public CharSequenceMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        // Non-CharSequence values go through String.valueOf, so null shows as "null".
        return value instanceof CharSequence ? (CharSequence) value : String.valueOf(value);
    }
}
