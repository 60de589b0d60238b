/*
 * Singleton Rx mapper that wraps each array of WebRTC StatsReport objects in a
 * RendererEvent.StatsEvent.
 */
package app.live.room;

import org.webrtc.StatsReport;

import app.media2.RendererEvent;

public final class StatsReportMapper2<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final StatsReportMapper2 INSTANCE = new StatsReportMapper2<>();

    @Override
    public final Object apply(Object o) {
        StatsReport[] statsReportArr = (StatsReport[]) o;
        if (statsReportArr != null) {
            return new RendererEvent.StatsEvent(statsReportArr);
        }
        // A null array throws instead of producing an event, so upstream must not emit null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
