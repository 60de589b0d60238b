/*
 * Builds an EnterRoomInfo from a looked-up user and the enter response held since construction. It
 * tags the result with the entry source read from the given EnterResponseMapper and stamps it with
 * the current elapsed-realtime time.
 */
package app.live.room;

import android.os.SystemClock;

import com.galtedor.bora.api.client.model.LiveRoomEnterResponse;
import com.galtedor.bora.api.client.model.UserInfo;
import com.obbetra.bora.ui.live.model.EnterRoomInfo;
import com.obbetra.bora.ui.main.EnterFrom;

public final class EnterRoomInfoWithSourceMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final EnterResponseMapper mapper;
    public final LiveRoomEnterResponse enterResponse;

    public EnterRoomInfoWithSourceMapper(EnterResponseMapper enterResponseMapper, LiveRoomEnterResponse liveRoomEnterResponse) {
        this.mapper = enterResponseMapper;
        this.enterResponse = liveRoomEnterResponse;
    }

    @Override
    public final Object apply(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        if (userInfo != null) {
            LiveRoomEnterResponse liveRoomEnterResponse = this.enterResponse;
            // The source is read when apply runs, so it reflects the mapper's from field when the
            // user arrives, not when this object was built.
            EnterFrom from = this.mapper.from;
            Boolean freeStarAvailable = liveRoomEnterResponse.getFreeStarAvailable();
            // The third flag is false here; a missing freeStarAvailable counts as false. A null
            // user throws through the not-null check below.
            return new EnterRoomInfo(liveRoomEnterResponse.getLiveRoom(), SystemClock.elapsedRealtime(), false, liveRoomEnterResponse.getParticipantId(), freeStarAvailable != null ? freeStarAvailable.booleanValue() : false, liveRoomEnterResponse.getLiveBoostConsumableCount(), liveRoomEnterResponse.getEntranceEffectId(), liveRoomEnterResponse.getActivePlayItems(), userInfo, from);
        }
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(userInfo, "it");
        throw null;
    }
}
