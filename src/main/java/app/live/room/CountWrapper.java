/*
 * Wraps each integer from a stream in a RendererEvent.VolumeEvent carrying the same value, so 42
 * becomes VolumeEvent(42); VideoEnabledMapper applies it to volume streams.
 */
package app.live.room;

import app.media2.RendererEvent;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class CountWrapper<T, R> implements Function {
    public static final CountWrapper INSTANCE = new CountWrapper<>();

    public CountWrapper() {
    }

    @Override
    public Object apply(Object obj) {
        Integer num = (Integer) obj;
        if (num != null) {
            return new RendererEvent.VolumeEvent(num.intValue());
        }
        Intrinsics.checkParameterIsNotNull(num, "it");
        throw null;
    }
}
