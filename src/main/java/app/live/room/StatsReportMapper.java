/*
 * Wraps each WebRTC stats report array in a PublisherEvent.StatsReceived, so the stats travel as a
 * publisher event.
 */
package app.live.room;

import app.media2.PublisherEvent;

import org.webrtc.StatsReport;

public final class StatsReportMapper<T, R> implements io.reactivex.functions.Function {
    public static final StatsReportMapper INSTANCE = new StatsReportMapper();

    public StatsReportMapper() {
    }

    @Override
    public final Object apply(Object o) {
        StatsReport[] statsReportArr = (StatsReport[]) o;
        if (statsReportArr != null) {
            return new PublisherEvent.StatsReceived(statsReportArr);
        }
        // A null array throws here instead of producing an event.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
