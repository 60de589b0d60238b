package app.live.room;

import com.galtedor.bora.api.client.service.LiveRoomApi;

/**
 * Builds a new GuestInvitationManager on every get(), taking the API from its provider each time.
 */
public final class LiveRoomApiProvider implements r3.a.a<GuestInvitationManager> {
    public final r3.a.a<LiveRoomApi> apiProvider;

    public LiveRoomApiProvider(r3.a.a<LiveRoomApi> aVar) {
        this.apiProvider = aVar;
    }

    @Override
    public GuestInvitationManager get() {
        LiveRoomApi api = this.apiProvider.get();
        return new GuestInvitationManager(api);
    }
}
