/*
 * Maps an integer level to whether it reaches at least 1 percent of 32767: 327 gives about 0.998
 * and false, 328 gives about 1.001 and true, and null throws.
 */
package app.live.room;

import kotlin.jvm.internal.Intrinsics;

public final class VolumeThreshold<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final VolumeThreshold INSTANCE = new VolumeThreshold<>();

    @Override
    public Object apply(Object o) {
        Integer it = (Integer) o;
        if (it != null) {
            // level relative to the 16-bit maximum, in percent
            return it.intValue() / 32767.0F * 100 >= 1;
        }
        Intrinsics.throwJavaNpe("it");
        throw null;
    }
}
