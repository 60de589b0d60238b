/*
 * Each get() asks ApiClient.createApi for an ImageApi and returns it, throwing
 * NullPointerException rather than handing back null.
 */
package app.di.module;

import app.api.ApiClient;
import com.galtedor.bora.api.client.service.ImageApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageApiFactory implements Provider {
  public final ApiModule module;

  public ImageApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // The class literal tells ApiClient which API interface to build.
    ImageApi api = ApiClient.createApi(ImageApi.class);
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
