/*
 * Maps each CharSequence to its length as a boxed Integer, for example "abc" to 3; a null input
 * throws instead.
 */
package app.live.audience;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class TextLengthFunction<T, R> implements Function {
    public static final TextLengthFunction instance = new TextLengthFunction();
    
    @Override
    public Object apply(Object item) {
        CharSequence it = (CharSequence) item;
        if (it == null) { Intrinsics.throwJavaNpe(); throw null;}
        
        return it.length();
    }
}
