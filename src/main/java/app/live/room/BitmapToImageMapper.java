/*
 * Singleton Rx mapper that wraps each non-null Bitmap in an Optional through Optional.of.
 */
package app.live.room;

import android.graphics.Bitmap;

import app.data.optional.Optional;

public final class BitmapToImageMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final BitmapToImageMapper INSTANCE = new BitmapToImageMapper<>();

    @Override
    public final Object apply(Object o) {
        Bitmap bitmap = (Bitmap) o;
        if (bitmap != null) {
            return Optional.Companion.of(bitmap);
        }
        // A null bitmap throws NullPointerException; it never becomes an empty Optional.
        kotlin.jvm.internal.Intrinsics.throwJavaNpe("it");
        throw null;
    }
}
