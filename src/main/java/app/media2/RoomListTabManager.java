/*
 * Works as an RxJava Function that turns an array of WebRTC stats reports into a single audio
 * level. Reports are kept by a StatsIdFilter built from "send" or "recv", chosen by config.isSend.
 * Their values are then flattened, matched by name against "audioInputLevel" or "audioOutputLevel"
 * and turned into an Integer. The sequence is lazy, so work stops at the first match. The result
 * is 0 when nothing matches.
 */
package app.media2;

import kotlin.jvm.internal.Intrinsics;

import org.webrtc.StatsReport;

import io.reactivex.functions.Function;
import kotlin.collections.ArraysKt;
import kotlin.sequences.SequencesKt;

public final class RoomListTabManager<T, R> implements Function<T, R> {
    public final StatsConfig config;

    @Override
    public Object apply(Object obj) {
        StatsReport[] reports = (StatsReport[]) obj;
        // The cast runs first, so an argument that is not a StatsReport array fails with
        // ClassCastException before the null check.
        Intrinsics.checkNotNullParameter(reports, "reports");
        boolean isSend = this.config.isSend;
        String str = isSend ? "send" : "recv";
        String str2 = isSend ? "audioInputLevel" : "audioOutputLevel";
        Integer level = SequencesKt.firstOrNull(SequencesKt.map(SequencesKt.filter(SequencesKt.flatMap(SequencesKt.filter(ArraysKt.asSequence(reports), new StatsIdFilter(str)), StatsValuesMapper.INSTANCE), new StatsNameMatcher(str2)), StatsValueIntMapper.INSTANCE));
        return Integer.valueOf(level != null ? level.intValue() : 0);
    }

    public RoomListTabManager(StatsConfig statsConfig) {
        this.config = statsConfig;
    }
}
