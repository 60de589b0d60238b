/*
 * Each get() asks ApiClient.createApi for a TeamApi and returns it, throwing NullPointerException
 * rather than handing back null.
 */
package app.di.module;

import app.api.ApiClient;
import com.galtedor.bora.api.client.service.TeamApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TeamApiFactory implements Provider {
  public final ApiModule module;

  public TeamApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // The class literal tells ApiClient which API interface to build.
    TeamApi api = ApiClient.createApi(TeamApi.class);
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
