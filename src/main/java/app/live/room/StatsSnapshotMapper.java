/*
 * Rx mapper that turns one WebRTC stats sample into an optional ListenerStatsReport for the local
 * listener. It counts publisher slots held by other participants from the presenter's slot status
 * and takes the video-enabled flag from the ParticipantSession. It then scans the reports for the
 * active candidate pair, the available receive bandwidth, and video packet loss and frame rate. A
 * report is built only when bandwidth, frame rate and packet loss were all found; otherwise the
 * result is an empty Optional.
 */
package app.live.room;

import app.data.optional.Optional;
import app.media2.ListenerStatsReport;
import app.media.StatsReportValues;

import com.galtedor.bora.api.client.model.LiveRoomParticipantInfo;
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotInfo;
import com.galtedor.bora.api.client.model.LiveRoomPublisherSlotStatusInfo;

import java.util.ArrayList;

import org.webrtc.StatsReport;

public final class StatsSnapshotMapper implements io.reactivex.functions.Function<StatsReport[], Optional<ListenerStatsReport>> {
    @Override // io.reactivex.functions.Function
    public final Optional<ListenerStatsReport> apply(StatsReport[] obj) {
        StatsReport[] statsReportArr = (StatsReport[]) obj;
        if (statsReportArr == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "report");
            throw null;
        }
        LiveRoomPresenter2 session = this.session;
        // Slot status is read through the presenter's delegate using delegatedProperties[0]. It
        // must already hold a value, since getPublisherSlots is called on it directly.
        Iterable<LiveRoomPublisherSlotInfo> publisherSlots = ((LiveRoomPublisherSlotStatusInfo) session.slotStatusDelegate.getValue(session, LiveRoomPresenter2.delegatedProperties[0])).getPublisherSlots();
        // occupied slots that belong to someone other than the local participant
        ArrayList<LiveRoomPublisherSlotInfo> otherSlots = new ArrayList<>();
        for (LiveRoomPublisherSlotInfo info : publisherSlots) {
            LiveRoomParticipantInfo participant = info.getParticipant();
            // Example: slots [me, guest A, empty, guest B] give a count of 2. Empty slots and the
            // slot whose participant id equals enterInfo.myId are skipped.
            boolean counted = true;
            if (participant != null) {
                LiveRoomParticipantInfo current = info.getParticipant();
                if (kotlin.jvm.internal.Intrinsics.areEqual(current != null ? current.getParticipantId() : null, this.session.enterInfo.myId)) {
                    counted = false;
                }
            } else {
                counted = false;
            }
            if (counted) {
                otherSlots.add(info);
            }
        }
        long slotCount = otherSlots.size();
        Optional.Factory companion = Optional.Companion;
        boolean publisher = this.statsCollector.getVideoEnabled();
        String localCandidateId = null;
        Long bandwidth = null;
        Long frameRate = null;
        Long packetsLost = null;
        // Later reports of the same type overwrite earlier values, so with several video ssrc
        // reports the last one's numbers are used. A matching report that lacks a field resets
        // that value to null.
        for (StatsReport report : statsReportArr) {
            timber.log.Timber.Tree forest = timber.log.Timber.asTree();
            if (kotlin.jvm.internal.Intrinsics.areEqual(report.type, "googCandidatePair")
                    && kotlin.jvm.internal.Intrinsics.areEqual(StatsReportValues.get(report, "googActiveConnection"), "true")) {
                // The active pair's local candidate id is kept so the network type can be looked
                // up after the loop.
                localCandidateId = StatsReportValues.get(report, "localCandidateId");
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(report.type, "VideoBwe")) {
                String value = StatsReportValues.get(report, "googAvailableReceiveBandwidth");
                if (value != null) {
                    // Long.parseLong throws NumberFormatException on a non-integer string such as
                    // a decimal, and that fails the whole mapping.
                    bandwidth = Long.parseLong(value);
                } else {
                    bandwidth = null;
                }
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(report.type, "ssrc") && kotlin.jvm.internal.Intrinsics.areEqual(StatsReportValues.get(report, "mediaType"), "video")) {
                String lost = StatsReportValues.get(report, "packetsLost");
                if (lost != null) {
                    packetsLost = Long.parseLong(lost);
                } else {
                    packetsLost = null;
                }
                String rate = StatsReportValues.get(report, "googFrameRateOutput");
                if (rate != null) {
                    frameRate = Long.parseLong(rate);
                } else {
                    frameRate = null;
                }
            }
        }
        // networkType gets the full array and the candidate id, which is null when no active
        // candidate pair was seen.
        String candidate = StatsReportValues.networkType(statsReportArr, localCandidateId);
        // Example: bandwidth 1500000, frame rate 30 and 4 packets lost give a report carrying the
        // slot count computed above. Without a VideoBwe report, bandwidth stays null and an empty
        // Optional is emitted.
        return companion.ofNullable(bandwidth != null && frameRate != null && packetsLost != null
                ? new ListenerStatsReport(packetsLost.longValue(), bandwidth.longValue(), candidate, publisher, frameRate.longValue(), slotCount) : null);
    }

    public StatsSnapshotMapper(LiveRoomPresenter2 session, ParticipantSession participantSession) {
        this.session = session;
        this.statsCollector = participantSession;
    }

    public final LiveRoomPresenter2 session;
    public final ParticipantSession statsCollector;
}
