/*
 * Provider that builds a new RoomListViewModel on each get call, taking a notification API and
 * shared preferences from the two injected providers in that order. Each call asks both providers
 * again, so whether those instances are shared depends on how the providers are scoped.
 */
package app.main.roomlist;

import android.content.SharedPreferences;

import com.galtedor.bora.api.client.service.NotificationApi;

import javax.inject.Provider;

public final class RoomListViewModelFactory implements Provider {

  public final Provider<NotificationApi> apiProvider;
  public final Provider<SharedPreferences> preferencesProvider;

  public RoomListViewModelFactory(Provider<NotificationApi> apiProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override // javax.inject.Provider
  public Object get() {
    NotificationApi api = this.apiProvider.get();
    SharedPreferences preferences = this.preferencesProvider.get();
    return new RoomListViewModel(api, preferences);
  }
}
