package app.live.room;

import java.util.concurrent.TimeUnit;

import app.rx.scheduler.SchedulerProvider;
import app.ui.FormatUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class AfkVideoStreamMapper implements Function<Boolean, Observable> {
    public final LiveRoomPeerSession owner;

    @Override
    public Observable apply(Boolean afk) {
        Observable stream;
        // afk is unboxed here, so a null value throws NullPointerException.
        if (afk) {
            // No stats are watched while the user is away
            stream = q3.a.e0.e.e.r0.f;
        } else {
            Observable stats = com.obbetra.bora.R(SchedulerProvider.computation()).O(new RtcStatsMapper<>(this));
            // Only stats with a usable bandwidth timestamp reach subscribers. ValidTimestampFilter
            // drops the Long.MAX_VALUE entries.
            stream = FormatUtils.toFlowable(stats).o0(300L, TimeUnit.SECONDS).m(VideoStreamMapper.INSTANCE).C(ValidTimestampFilter.INSTANCE);
        }

        return stream;
    }

    public AfkVideoStreamMapper(LiveRoomPeerSession owner) {
        this.owner = owner;
    }
}
