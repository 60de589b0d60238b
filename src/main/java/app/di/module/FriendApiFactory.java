/*
 * Each get() asks ApiClient.createApi for a FriendApi and returns it, throwing
 * NullPointerException rather than handing back null.
 */
package app.di.module;

import app.api.ApiClient;
import com.galtedor.bora.api.client.service.FriendApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FriendApiFactory implements Provider {
  public final ApiModule module;

  public FriendApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // The class literal tells ApiClient which API interface to build.
    FriendApi api = ApiClient.createApi(FriendApi.class);
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
