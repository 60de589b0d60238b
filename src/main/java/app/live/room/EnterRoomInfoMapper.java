/*
 * Turns a looked-up user into an EnterRoomInfo by combining it with the enter response captured at
 * construction, and stamps it with the current elapsed-realtime clock.
 */
package app.live.room;

import android.os.SystemClock;

import com.galtedor.bora.api.client.model.LiveRoomEnterResponse;
import com.galtedor.bora.api.client.model.UserInfo;
import com.obbetra.bora.ui.live.model.EnterRoomInfo;

public final class EnterRoomInfoMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final LiveRoomEnterResponse enterResponse;

    public EnterRoomInfoMapper(LiveRoomEnterResponse liveRoomEnterResponse) {
        this.enterResponse = liveRoomEnterResponse;
    }

    @Override
    public final Object apply(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        // A null user skips this branch and fails Kotlin's not-null check below, which throws
        // instead of producing a result.
        if (userInfo != null) {
            LiveRoomEnterResponse liveRoomEnterResponse = this.enterResponse;
            Boolean freeStarAvailable = liveRoomEnterResponse.getFreeStarAvailable();
            // The third flag is true and the entry source is null; a missing freeStarAvailable
            // counts as false.
            return new EnterRoomInfo(liveRoomEnterResponse.getLiveRoom(), SystemClock.elapsedRealtime(), true, liveRoomEnterResponse.getParticipantId(), freeStarAvailable != null ? freeStarAvailable.booleanValue() : false, liveRoomEnterResponse.getLiveBoostConsumableCount(), liveRoomEnterResponse.getEntranceEffectId(), liveRoomEnterResponse.getActivePlayItems(), userInfo, null);
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(userInfo, "it");
        throw null;
    }
}
