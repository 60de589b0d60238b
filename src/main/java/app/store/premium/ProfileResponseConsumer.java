/*
 * Stores each received profile response in the shared ProfileCache, replacing the cached profile.
 * A null response fails the Kotlin null check before the cache is touched.
 */
package app.store.premium;

import app.feature.streams.ProfileCache;

import com.galtedor.bora.api.client.model.ProfileResponse;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileResponseConsumer<T> implements Consumer<ProfileResponse> {
  public static final ProfileResponseConsumer INSTANCE = new ProfileResponseConsumer();

  @Override
  public final void accept(ProfileResponse it) {
    ProfileCache profileCache = ProfileCache.INSTANCE;
    Intrinsics.checkExpressionValueIsNotNull(it, "it");
    profileCache.setProfile(it);
  }
}
