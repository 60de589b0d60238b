/*
 * Reducer step that mutates the running ListenerStats with one report and returns that same
 * object.
 */
package app.live.room;

import app.media2.ListenerStats;
import app.media2.ListenerStatsReport;

import io.reactivex.functions.BiFunction;

public final class StatsReportMerger<T1, T2, R> implements BiFunction {
    public static final StatsReportMerger INSTANCE = new StatsReportMerger<>();

    @Override
    public Object apply(Object obj, Object obj2) {
        ListenerStats listenerStats = (ListenerStats) obj;
        ListenerStatsReport listenerStatsReport = (ListenerStatsReport) obj2;
        timber.log.Timber.Tree logTree = timber.log.Timber.asTree();
        // packetsLost and network are overwritten, so the result keeps the last report's values,
        // while the lists below grow by one entry per report.
        listenerStats.packetsLost = listenerStatsReport.packetsLost;
        listenerStats.network = listenerStatsReport.network;
        listenerStats.bandwidth.add(listenerStatsReport.bandWidth);
        listenerStats.fps.add(listenerStatsReport.fps);
        // Reports with video enabled, disabled and disabled add 0, 1 and 1, so summing this list
        // counts the reports without video.
        listenerStats.radioModeCount.add(listenerStatsReport.videoEnabled ? 0L : 1L);
        listenerStats.publisherCount.add(listenerStatsReport.publisherCount);
        return listenerStats;
    }
}
