/*
 * Each get() wraps the SharedPreferences from the injected provider in a new BillingRepository and
 * returns it, rejecting null through Dagger's checkNotNull.
 */
package app.di.module;

import android.content.SharedPreferences;
import app.store.premium.BillingRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalStoreFactory implements Provider {
  public final AppContextModule module;

  /**
   * Source of the SharedPreferences handed to every BillingRepository this factory builds.
   */
  public final Provider<SharedPreferences> preferencesProvider;

  public LocalStoreFactory(AppContextModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    SharedPreferences preferences = preferencesProvider.get();
    // A new repository is created per call, and nothing is cached in this factory.
    BillingRepository billingRepository = new BillingRepository(preferences);
    Preconditions.checkNotNull(billingRepository, "Cannot return null from a non-@Nullable @Provides method");
    return billingRepository;
  }
}
