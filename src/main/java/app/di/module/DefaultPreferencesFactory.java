/*
 * Each get() resolves the Application and returns its default SharedPreferences from
 * PreferenceManager, failing with NullPointerException if none comes back.
 */
package app.di.module;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DefaultPreferencesFactory implements Provider {
  public final PreferenceModule module;

  public final Provider<Application> applicationProvider;

  public DefaultPreferencesFactory(PreferenceModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    Application application = applicationProvider.get();
    // The Application serves as the Context here, so the preferences come from the app-wide
    // default file rather than from any single screen.
    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(application);
    Preconditions.checkNotNull(defaultSharedPreferences, "Cannot return null from a non-@Nullable @Provides method");
    return defaultSharedPreferences;
  }
}
