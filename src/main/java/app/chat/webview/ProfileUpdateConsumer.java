/*
 * Stateless consumer that writes each received profile response into the shared ProfileCache,
 * replacing the cached profile; INSTANCE is the shared instance.
 */
package app.chat.webview;

import com.galtedor.bora.api.client.model.ProfileResponse;

import app.feature.streams.ProfileCache;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileUpdateConsumer<T> implements Consumer {
    public static final ProfileUpdateConsumer INSTANCE = new ProfileUpdateConsumer<>();

    @Override
    public void accept(Object value) {
        ProfileResponse response = (ProfileResponse) value;
        ProfileCache profileCache = ProfileCache.INSTANCE;
        // A null response fails this null check before the cache is touched.
        Intrinsics.checkExpressionValueIsNotNull(response, "it");
        profileCache.setProfile(response);
    }
}
