/*
 * Maps each incoming string to a SlotLayout through SlotLayout.valueOf, so the string must be a
 * name valueOf accepts. A null string throws before the lookup.
 */
package app.live.audience;

import app.ui.slot.SlotLayout;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class LiveTypeParseFunction<T, R> implements Function {
    public static final LiveTypeParseFunction instance = new LiveTypeParseFunction();
    
    @Override
    public Object apply(Object item) {
        String it = (String) item;
        if (it == null) { Intrinsics.throwJavaNpe(); throw null;}
        
        return SlotLayout.valueOf(it);
    }
}
