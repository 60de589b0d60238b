/*
 * Each get() builds a new AudioRouteRepository from a Context and a HeadsetStatusSource pulled
 * from their providers, and rejects a null result through Dagger's checkNotNull.
 */
package app.di.module;

import android.content.Context;
import app.device.headset.AudioRouteRepository;
import app.device.headset.HeadsetStatusSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AudioFactory implements Provider {
  public final AppContextModule module;

  public final Provider<Context> contextProvider;

  /**
   * Supplies the HeadsetStatusSource passed as the repository's second constructor argument.
   */
  public final Provider<HeadsetStatusSource> audioRepositoryProvider;

  public AudioFactory(AppContextModule module, Provider<Context> contextProvider,
      Provider<HeadsetStatusSource> audioRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.audioRepositoryProvider = audioRepositoryProvider;
  }

  @Override
  public Object get() {
    // Both providers are queried on every call, and nothing is cached in this factory. As a
    // result, each get() yields a distinct repository.
    Context context = contextProvider.get();
    HeadsetStatusSource audioRepository = audioRepositoryProvider.get();
    AudioRouteRepository audioRouteRepository = new AudioRouteRepository(context, audioRepository);
    Preconditions.checkNotNull(audioRouteRepository, "Cannot return null from a non-@Nullable @Provides method");
    return audioRouteRepository;
  }
}
