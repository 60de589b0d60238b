/*
 * An injection provider that builds a new GuestInvitationManager on every get. Each call draws a
 * LiveRoomApi from the wrapped provider, so this class never reuses a manager.
 */
package app.live.room;

import com.galtedor.bora.api.client.service.LiveRoomApi;

public final class LiveRoomApiProvider implements javax.inject.Provider<GuestInvitationManager> {
    public final javax.inject.Provider<LiveRoomApi> apiProvider;

    public LiveRoomApiProvider(javax.inject.Provider<LiveRoomApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public GuestInvitationManager get() {
        LiveRoomApi api = this.apiProvider.get();
        return new GuestInvitationManager(api);
    }
}
