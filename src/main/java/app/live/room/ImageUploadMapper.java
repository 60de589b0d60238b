/*
 * Stateless shared mapper that wraps each ImageUploadResponse in a present Optional, so upload
 * results can flow through streams typed on Optional.
 */
package app.live.room;

import app.data.optional.Optional;
import com.galtedor.bora.api.client.model.ImageUploadResponse;

public final class ImageUploadMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final ImageUploadMapper INSTANCE;

    static {
        ImageUploadMapper imageUploadMapper = new ImageUploadMapper<>();
        INSTANCE = imageUploadMapper;
    }

    @Override
    public final Object apply(Object imageUploadResponse) {
        ImageUploadResponse imageUploadResponse2 = (ImageUploadResponse) imageUploadResponse;
        // A null response throws a NullPointerException instead of being mapped to an empty
        // Optional.
        if (imageUploadResponse2 != null) {
            return Optional.Companion.of(imageUploadResponse2);
        }
        kotlin.jvm.internal.Intrinsics.throwJavaNpe("it");
        throw null;
    }
}
