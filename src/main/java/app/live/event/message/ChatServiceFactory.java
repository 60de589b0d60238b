/*
 * Injection provider that builds a new LiveRoomViewModel on every get call. It pulls each of the
 * view model's seven dependencies from its own provider. The providers are stored at construction
 * and resolved only when get runs, so lookups happen once per view model rather than once up
 * front.
 */
package app.live.event.message;

import android.content.SharedPreferences;

import com.galtedor.bora.api.client.service.FriendApi;
import com.galtedor.bora.api.client.service.ImageApi;
import com.galtedor.bora.api.client.service.LiveRoomApi;
import com.galtedor.bora.api.client.service.ReportApi;
import com.galtedor.bora.api.client.service.RouletteApi;
import com.galtedor.bora.api.client.service.UserApi;

import javax.inject.Provider;

public final class ChatServiceFactory implements Provider {
  public final Provider<LiveRoomApi> liveRoomApiProvider;
  public final Provider<ImageApi> imageApiProvider;
  public final Provider<ReportApi> reportApiProvider;
  public final Provider<UserApi> userApiProvider;
  public final Provider<FriendApi> friendApiProvider;
  public final Provider<RouletteApi> rouletteApiProvider;
  public final Provider<SharedPreferences> preferencesProvider;

  @Override
  public Object get() {
    // Each provider is called once per get. Whether it hands back a shared object or a new one is
    // up to that provider.
    LiveRoomApi liveRoomApiArg = liveRoomApiProvider.get();
    ImageApi imageApiArg = imageApiProvider.get();
    ReportApi reportApiArg = reportApiProvider.get();
    UserApi userApiArg = userApiProvider.get();
    FriendApi friendApiArg = friendApiProvider.get();
    RouletteApi rouletteApiArg = rouletteApiProvider.get();
    SharedPreferences preferencesArg = preferencesProvider.get();
    return new LiveRoomViewModel(liveRoomApiArg, imageApiArg, reportApiArg, userApiArg, friendApiArg, rouletteApiArg, preferencesArg);
  }

  /**
   * Only stores the providers and calls none of them, so building the factory succeeds even before
   * any dependency can be created.
   */
  public ChatServiceFactory(Provider<LiveRoomApi> liveRoomApiProvider, Provider<ImageApi> imageApiProvider, Provider<ReportApi> reportApiProvider, Provider<UserApi> userApiProvider, Provider<FriendApi> friendApiProvider, Provider<RouletteApi> rouletteApiProvider, Provider<SharedPreferences> preferencesProvider) {
    this.liveRoomApiProvider = liveRoomApiProvider;
    this.imageApiProvider = imageApiProvider;
    this.reportApiProvider = reportApiProvider;
    this.userApiProvider = userApiProvider;
    this.friendApiProvider = friendApiProvider;
    this.rouletteApiProvider = rouletteApiProvider;
    this.preferencesProvider = preferencesProvider;
  }
}
