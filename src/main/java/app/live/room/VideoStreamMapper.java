/*
 * Reduces each window of publisher stats reports into one PublisherStats, which is emitted only
 * when that window completes; INSTANCE can serve every window because the class keeps no state.
 */
package app.live.room;

import app.media2.PublisherStats;
import app.media2.PublisherStatsReport;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Folds one window of publisher stats reports into a single PublisherStats. An empty window gives
 * a PublisherStats without samples.
 */
public final class VideoStreamMapper implements Function<Observable<PublisherStatsReport>, Observable<PublisherStats>> {
    public static final VideoStreamMapper INSTANCE = new VideoStreamMapper();

    @Override
    public Observable<PublisherStats> apply(Observable<PublisherStatsReport> window) {
        // The seed is built on each apply call, so every window fills its own PublisherStats.
        return window.reduce(new PublisherStats(), (stats, report) -> {
            // Overwritten, so the window's last report sets packetsLost, while the lines below
            // collect every report's sample.
            stats.packetsLost = report.packetsLost;
            stats.bandWidth.add(report.bandWidth);
            stats.rtt.add(report.rtt);
            stats.encodingTime.add(report.encodingTime);
            stats.encodingCpuUsagePercent.add(report.encodeUsagePercent);
            stats.fpsInput.add(report.fpsInput);
            stats.fpsSent.add(report.fpsSent);
            stats.actualEncodingBitrate.add(report.actualEncBitrate);
            // A null network keeps the previous one: reports with wifi and then null leave wifi.
            if (report.network != null) {
                stats.network = report.network;
            }
            return stats;
        }).toObservable();
    }
}
