/*
 * Provider that builds a new MainViewModel each time get is called, from four injected providers:
 * the two API services, the audio route repository and shared preferences. Each dependency is
 * fetched from its own provider when get runs, not at construction, so the factory keeps no view
 * model state of its own.
 */
package app.ui.common;

import android.content.SharedPreferences;

import com.galtedor.bora.api.client.service.HakunaApi;
import com.galtedor.bora.api.client.service.LiveRoomApi;

import app.device.headset.AudioRouteRepository;

import javax.inject.Provider;

public final class MainViewModelFactory implements Provider {

    public final Provider<HakunaApi> hakunaApiProvider;
    public final Provider<LiveRoomApi> liveRoomApiProvider;
    public final Provider<AudioRouteRepository> audioManagerProvider;
    public final Provider<SharedPreferences> preferencesProvider;

    public MainViewModelFactory(Provider<HakunaApi> hakunaApiProvider, Provider<LiveRoomApi> liveRoomApiProvider, Provider<AudioRouteRepository> audioManagerProvider, Provider<SharedPreferences> preferencesProvider) {
        this.hakunaApiProvider = hakunaApiProvider;
        this.liveRoomApiProvider = liveRoomApiProvider;
        this.audioManagerProvider = audioManagerProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Object get() {
        // The providers are queried in the constructor's argument order. Each call to get creates
        // a separate view model rather than reusing an earlier one.
        final HakunaApi hakunaApiProvider = this.hakunaApiProvider.get();
        final LiveRoomApi liveRoomApiProvider = this.liveRoomApiProvider.get();
        final AudioRouteRepository audioManagerProvider = this.audioManagerProvider.get();
        final SharedPreferences preferencesProvider = this.preferencesProvider.get();
        return new MainViewModel(hakunaApiProvider, liveRoomApiProvider, audioManagerProvider, preferencesProvider);
    }

}
