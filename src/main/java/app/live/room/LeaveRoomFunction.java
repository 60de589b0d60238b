package app.live.room;

import app.api.ApiClient;

import com.galtedor.bora.api.client.service.LiveRoomApi;

import java.util.concurrent.TimeUnit;

public final class LeaveRoomFunction<T, R> implements q3.a.d0.j_2 {
    public static final LeaveRoomFunction INSTANCE = new LeaveRoomFunction<>();

    @Override
    public Object apply(Object obj) {
        Long roomId = (Long) obj;
        // A null room id throws before any request is made.
        if (roomId != null) {
            w3.a.a.a_2 tree = w3.a.a.c;
            // The leave request is given at most 3 seconds.
            q3.a.v request = ApiClient.createApi(LiveRoomApi.class).leaveLiveRoom(roomId).J(3L, TimeUnit.SECONDS);
            return new q3.a.e0.e.a.o<>(request).A();
        }
        j2.y.d.i.j("roomId");
        throw null;
    }
}
