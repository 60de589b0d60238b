/*
 * Each get() resolves the Application from its provider and returns that Application's
 * application-level Context, failing fast instead of returning null.
 */
package app.di.module;

import android.app.Application;
import android.content.Context;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationContextFactory implements Provider {
  public final AppContextModule module;

  public final Provider<Application> applicationProvider;

  public ApplicationContextFactory(AppContextModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    Application application = applicationProvider.get();
    Context applicationContext = application.getApplicationContext();
    // Dagger's checkNotNull throws NullPointerException with this message when the context is
    // null, so callers of get() never receive null from here.
    Preconditions.checkNotNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
    return applicationContext;
  }
}
