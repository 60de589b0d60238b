/*
 * Each get() wraps the SharedPreferences from the injected provider in a new ReviewPreferences and
 * returns it, rejecting null through Dagger's checkNotNull.
 */
package app.di.module;

import android.content.SharedPreferences;
import app.review.prompt.ReviewPreferences;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesStoreFactory implements Provider {
  public final AppContextModule module;

  /**
   * Source of the SharedPreferences handed to every ReviewPreferences this factory builds.
   */
  public final Provider<SharedPreferences> preferencesProvider;

  public PreferencesStoreFactory(AppContextModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    SharedPreferences preferences = preferencesProvider.get();
    // A new ReviewPreferences is created per call, and nothing is cached in this factory.
    ReviewPreferences reviewPreferences = new ReviewPreferences(preferences);
    Preconditions.checkNotNull(reviewPreferences, "Cannot return null from a non-@Nullable @Provides method");
    return reviewPreferences;
  }
}
