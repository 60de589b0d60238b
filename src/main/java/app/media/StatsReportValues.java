package app.media;

import org.webrtc.StatsReport;

/**
 * Reads named values out of WebRTC stats reports.
 */
public final class StatsReportValues {
    private StatsReportValues() {
    }

    /** The value of the first entry with this name, or null. */
    public static String get(StatsReport report, String name) {
        for (StatsReport.Value value : report.values) {
            if (name.equals(value.name)) {
                return value.value;
            }
        }
        return null;
    }

    /**
     * The network type ("wifi", "cellular", ...) of the local candidate with this id, or null when
     * the id is null or no report has it.
     */
    public static String networkType(StatsReport[] reports, String localCandidateId) {
        if (localCandidateId == null) {
            return null;
        }
        for (StatsReport report : reports) {
            if (localCandidateId.equals(report.id)) {
                return get(report, "networkType");
            }
        }
        return null;
    }
}
