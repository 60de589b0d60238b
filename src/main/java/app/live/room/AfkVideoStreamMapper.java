/*
 * Turns the away flag into a stream of publisher statistics. While away it returns a stream that
 * never emits; otherwise it builds a new pipeline from the owner's stats subject on each call.
 */
package app.live.room;

import java.util.concurrent.TimeUnit;

import app.shared.base.reactive.android.schedulers.SchedulerProvider;
import shared.helper.android.data.format.common.util.FormatUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class AfkVideoStreamMapper implements Function<Boolean, Observable> {
    public final LiveRoomPeerSession owner;

    @Override
    public Observable apply(Boolean afk) {
        Observable stream;
        if (afk) {
            // No stats are watched while the user is away
            stream = Observable.never();
        } else {
            // The stats are read on the computation scheduler. RtcStatsMapper is given this mapper
            // so it can reach the owner session.
            Observable stats = this.owner.statsSubject.observeOn(SchedulerProvider.computation()).map(new RtcStatsMapper<>(this));
            // window(300, SECONDS) cuts the stats into consecutive five-minute windows. concatMap
            // handles them one at a time, in order, and ValidTimestampFilter then drops some of
            // the results.
            stream = FormatUtils.filterSome(stats).window(300L, TimeUnit.SECONDS).concatMap(VideoStreamMapper.INSTANCE).filter(ValidTimestampFilter.INSTANCE);
        }

        return stream;
    }

    public AfkVideoStreamMapper(LiveRoomPeerSession owner) {
        this.owner = owner;
    }
}
