/*
 * Loads pages of one live room's participant list for PagedListLoader, calling LiveRoomApi with
 * the room id fixed at construction.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomParticipantListRequest;
import com.galtedor.bora.api.client.service.LiveRoomApi;

import app.api.ApiClient;
import app.data.PagedListLoader;

public final class RoomParticipantListSource extends PagedListLoader {
    public final long roomId;

    @Override
    public io.reactivex.Single fetchPage(Object o) {
        // The String page key becomes the request's first field, and the second is left null. Each
        // response is converted by ParticipantPageMapper.
        String str = (String) o;
        LiveRoomParticipantListRequest request = new LiveRoomParticipantListRequest(str, null);
        io.reactivex.Single page = ApiClient.INSTANCE.createApi(LiveRoomApi.class).listLiveRoomParticipants(this.roomId, request).map(ParticipantPageMapper.INSTANCE);
        return page;
    }

    public RoomParticipantListSource(long j) {
        super(null);
        this.roomId = j;
    }
}
