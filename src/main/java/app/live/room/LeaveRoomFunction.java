/*
 * Maps a room id to a Completable that asks the live-room API to leave that room; one shared
 * INSTANCE serves all calls, and a null id throws.
 */
package app.live.room;

import app.api.ApiClient;

import com.galtedor.bora.api.client.service.LiveRoomApi;

import java.util.concurrent.TimeUnit;

public final class LeaveRoomFunction<T, R> implements io.reactivex.functions.Function {
    public static final LeaveRoomFunction INSTANCE = new LeaveRoomFunction<>();

    @Override
    public Object apply(Object obj) {
        Long roomId = (Long) obj;
        if (roomId != null) {
            timber.log.Timber.Tree tree = timber.log.Timber.asTree();
            io.reactivex.Single request = ApiClient.createApi(LiveRoomApi.class).leaveLiveRoom(roomId).timeout(3L, TimeUnit.SECONDS);
            // Waiting stops after 3 seconds. Any error, including that timeout, completes
            // normally, so leaving never fails the caller's stream.
            return new io.reactivex.internal.operators.completable.CompletableFromSingle<>(request).onErrorComplete();
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roomId, "roomId");
        throw null;
    }
}
