/*
 * Reduces one array of WebRTC stats reports to an Optional PublisherStatsReport. The active
 * candidate pair supplies the local candidate id and round-trip time. The VideoBwe report supplies
 * the available send bandwidth and the actual encoder bitrate. The video ssrc report supplies
 * packet loss, encode time, encoder usage, input and sent frame rates, and the sent frame size.
 * The network type is then derived from the whole array and that local candidate id.
 */
package app.live.room;

import org.webrtc.StatsReport;

import app.data.optional.Optional;
import app.media2.PeerConnectionObservables;
import app.media2.PublisherStatsReport;
import app.media.StatsReportValues;

public final class RtcStatsMapper<T, R> implements io.reactivex.functions.Function<T, R> {
    public final AfkVideoStreamMapper statsSource;

    @Override
    public Object apply(Object o) {
        StatsReport[] reports = (StatsReport[]) o;
        Optional.Factory optionalFactory = Optional.Companion;
        // The video flag is read from the owner each time an array is mapped, so every report
        // reflects its current value.
        boolean isVideoFilterOn = this.statsSource.owner.getVideoEnabled();
        String localCandidateId = null;
        Long pLost = null;
        Long bwe = null;
        Long encodeTime = null;
        Long rttMs = null;
        Long encBitrate = null;
        Long encUsage = null;
        Long framerateIn = null;
        Long outFramerate = null;
        Long outFrameWidth = null;
        Long outFrameHeight = null;

        // When several reports of one kind appear, the last one wins, and a later report that
        // lacks a key resets that value to null.
        for (StatsReport report : reports) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(report.type, "googCandidatePair")
                    && kotlin.jvm.internal.Intrinsics.areEqual(PeerConnectionObservables.getStatValue(report, "googActiveConnection"), "true")) {
                localCandidateId = PeerConnectionObservables.getStatValue(report, "localCandidateId");
                String value = PeerConnectionObservables.getStatValue(report, "googRtt");
                if (value != null) {
                    // Long.parseLong throws NumberFormatException on a value that is not a whole
                    // number, such as 12.5, and that error fails the stream.
                    rttMs = Long.parseLong(value);
                } else {
                    rttMs = null;
                }
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(report.type, "VideoBwe")) {
                String value = PeerConnectionObservables.getStatValue(report, "googAvailableSendBandwidth");
                if (value != null) {
                    bwe = Long.parseLong(value);
                } else {
                    bwe = null;
                }
                value = PeerConnectionObservables.getStatValue(report, "googActualEncBitrate");
                if (value != null) {
                    encBitrate = Long.parseLong(value);
                } else {
                    encBitrate = null;
                }
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(report.type, "ssrc")
                    && kotlin.jvm.internal.Intrinsics.areEqual(PeerConnectionObservables.getStatValue(report, "mediaType"), "video")) {
                String value = PeerConnectionObservables.getStatValue(report, "packetsLost");
                if (value != null) {
                    pLost = Long.parseLong(value);
                } else {
                    pLost = null;
                }
                value = PeerConnectionObservables.getStatValue(report, "googAvgEncodeMs");
                if (value != null) {
                    encodeTime = Long.parseLong(value);
                } else {
                    encodeTime = null;
                }
                value = PeerConnectionObservables.getStatValue(report, "googEncodeUsagePercent");
                if (value != null) {
                    encUsage = Long.parseLong(value);
                } else {
                    encUsage = null;
                }
                value = PeerConnectionObservables.getStatValue(report, "googFrameRateInput");
                if (value != null) {
                    framerateIn = Long.parseLong(value);
                } else {
                    framerateIn = null;
                }
                value = PeerConnectionObservables.getStatValue(report, "googFrameRateSent");
                if (value != null) {
                    outFramerate = Long.parseLong(value);
                } else {
                    outFramerate = null;
                }
                value = PeerConnectionObservables.getStatValue(report, "googFrameWidthSent");
                if (value != null) {
                    outFrameWidth = Long.parseLong(value);
                } else {
                    outFrameWidth = null;
                }
                value = PeerConnectionObservables.getStatValue(report, "googFrameHeightSent");
                if (value != null) {
                    outFrameHeight = Long.parseLong(value);
                } else {
                    outFrameHeight = null;
                }
            }
        }

        // localCandidateId is null when no active pair was found, and it is passed on like that.
        String bestRemoteCandidateId = StatsReportValues.networkType(reports, localCandidateId);
        // A report is only emitted when every value was found
        return optionalFactory.ofNullable(bwe != null && encodeTime != null && pLost != null && rttMs != null
                && encBitrate != null && encUsage != null && framerateIn != null && outFramerate != null
                && outFrameWidth != null && outFrameHeight != null
                ? new PublisherStatsReport(pLost.longValue(), bwe.longValue(), bestRemoteCandidateId, isVideoFilterOn,
                encodeTime.longValue(), rttMs.longValue(), encBitrate.longValue(), encUsage.longValue(),
                framerateIn.longValue(), outFramerate.longValue(), outFrameWidth.longValue(),
                outFrameHeight.longValue()) : null);
    }

    public RtcStatsMapper(AfkVideoStreamMapper statsSource) {
        this.statsSource = statsSource;
    }
}
