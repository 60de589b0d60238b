/*
 * Mapping function that unwraps a room-info API response into its LiveRoomInfo. The singleton
 * INSTANCE holds no state and can be shared across streams.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.LiveRoomInfo;
import com.galtedor.bora.api.client.model.LiveRoomInfoResponse;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class LiveRoomExtractor<T, R> implements Function<LiveRoomInfoResponse, LiveRoomInfo> {
    public static final LiveRoomExtractor INSTANCE = new LiveRoomExtractor();

    @Override
    public final LiveRoomInfo apply(LiveRoomInfoResponse liveRoomInfoResponse) {
        Intrinsics.checkParameterIsNotNull(liveRoomInfoResponse, "it");
        return liveRoomInfoResponse.getLiveRoom();
    }
}
