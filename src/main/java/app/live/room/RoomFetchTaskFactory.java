/*
 * Injection provider that builds a new RoomFetchTask on every get call. It takes the live room and
 * user API instances from their own providers at that moment.
 */
package app.live.room;

import com.galtedor.bora.api.client.service.LiveRoomApi;
import com.galtedor.bora.api.client.service.UserApi;

import javax.inject.Provider;

public final class RoomFetchTaskFactory implements Provider {
    public final Provider<LiveRoomApi> liveRoomApiProvider;
    public final Provider<UserApi> userApiProvider;

    public RoomFetchTaskFactory(Provider<LiveRoomApi> liveRoomApiProvider, Provider<UserApi> userApiProvider) {
        this.liveRoomApiProvider = liveRoomApiProvider;
        this.userApiProvider = userApiProvider;
    }

    @Override
    public RoomFetchTask get() {
        return new RoomFetchTask((LiveRoomApi) this.liveRoomApiProvider.get(), (UserApi) this.userApiProvider.get());
    }
}
