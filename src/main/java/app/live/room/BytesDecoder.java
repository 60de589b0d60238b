/*
 * Stateless map step that wraps each emitted byte array in a present Optional; a null array throws
 * a NullPointerException naming "it" rather than producing an empty value.
 */
package app.live.room;

import app.data.optional.Optional;

public final class BytesDecoder<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final BytesDecoder INSTANCE = new BytesDecoder<>();

    @Override
    public Object apply(Object obj) {
        byte[] bArr = (byte[]) obj;
        if (bArr != null) {
            return Optional.Companion.of(bArr);
        }
        kotlin.jvm.internal.Intrinsics.throwJavaNpe("it");
        throw null;
    }
}
