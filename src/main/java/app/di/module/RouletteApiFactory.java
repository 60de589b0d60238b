/*
 * Each get() asks ApiClient.createApi for a RouletteApi and returns it, throwing
 * NullPointerException rather than handing back null.
 */
package app.di.module;

import app.api.ApiClient;
import com.galtedor.bora.api.client.service.RouletteApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RouletteApiFactory implements Provider {
  public final ApiModule module;

  public RouletteApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // The class literal tells ApiClient which API interface to build.
    RouletteApi api = ApiClient.createApi(RouletteApi.class);
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
