/*
 * Each get() asks ApiClient.createApi for a ChatApi and returns it, throwing NullPointerException
 * rather than handing back null.
 */
package app.di.module;

import app.api.ApiClient;
import com.galtedor.bora.api.client.service.ChatApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatApiFactory implements Provider {
  public final ApiModule module;

  public ChatApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // The class literal tells ApiClient which API interface to build.
    ChatApi api = ApiClient.createApi(ChatApi.class);
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
