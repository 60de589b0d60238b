/*
 * Consumer for pairs of publisher statistics and an Optional list of simulcast bitrate infos; it
 * logs two analytics events for each pair. PUBLISHER_LIVE_QUALITY carries radio mode, packet loss,
 * encoding time, bandwidth, round-trip time, network, and the min and max bitrates of the first
 * and last layers. PUBLISHER_LIVE_PERFORMANCE carries CPU usage, input and sent frame rates,
 * bandwidth, actual encoding bitrate and network. Both are tagged with the presenter's room id.
 */
package app.live.room;

import com.galtedor.bora.api.client.model.BitrateInfo;
import com.obbetra.bora.common.analysis.firebase.parameters.ActualEncodingBitrateAvg;
import com.obbetra.bora.common.analysis.firebase.parameters.ActualEncodingBitrateMax;
import com.obbetra.bora.common.analysis.firebase.parameters.ActualEncodingBitrateMin;
import com.obbetra.bora.common.analysis.firebase.parameters.BandwidthAvg;
import com.obbetra.bora.common.analysis.firebase.parameters.BandwidthMax;
import com.obbetra.bora.common.analysis.firebase.parameters.BandwidthMin;
import com.obbetra.bora.common.analysis.firebase.parameters.EncodingCpuUsagePercentAvg;
import com.obbetra.bora.common.analysis.firebase.parameters.EncodingCpuUsagePercentMax;
import com.obbetra.bora.common.analysis.firebase.parameters.EncodingCpuUsagePercentMin;
import com.obbetra.bora.common.analysis.firebase.parameters.EncodingTimeAvg;
import com.obbetra.bora.common.analysis.firebase.parameters.EncodingTimeMax;
import com.obbetra.bora.common.analysis.firebase.parameters.EncodingTimeMin;
import com.obbetra.bora.common.analysis.firebase.parameters.EventParameter;
import com.obbetra.bora.common.analysis.firebase.parameters.FpsInputAvg;
import com.obbetra.bora.common.analysis.firebase.parameters.FpsInputMax;
import com.obbetra.bora.common.analysis.firebase.parameters.FpsInputMin;
import com.obbetra.bora.common.analysis.firebase.parameters.FpsSentAvg;
import com.obbetra.bora.common.analysis.firebase.parameters.FpsSentMax;
import com.obbetra.bora.common.analysis.firebase.parameters.FpsSentMin;
import com.obbetra.bora.common.analysis.firebase.parameters.Network;
import com.obbetra.bora.common.analysis.firebase.parameters.PacketLost;
import com.obbetra.bora.common.analysis.firebase.parameters.RadioModeCountAvg;
import com.obbetra.bora.common.analysis.firebase.parameters.RoomId;
import com.obbetra.bora.common.analysis.firebase.parameters.RttAvg;
import com.obbetra.bora.common.analysis.firebase.parameters.RttMax;
import com.obbetra.bora.common.analysis.firebase.parameters.RttMin;
import com.obbetra.bora.common.analysis.firebase.parameters.SimulcastBitratePrimaryMax;
import com.obbetra.bora.common.analysis.firebase.parameters.SimulcastBitratePrimaryMin;
import com.obbetra.bora.common.analysis.firebase.parameters.SimulcastBitrateSecondaryMax;
import com.obbetra.bora.common.analysis.firebase.parameters.SimulcastBitrateSecondaryMin;

import java.util.List;

import app.data.optional.Optional;
import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import app.media2.PublisherStats;

public final class StatsEventReporter implements io.reactivex.functions.Consumer {
    /**
     * Source of the room id attached to both events; the field is read again on every accept.
     */
    public final LiveRoomPresenter2 presenter;

    public StatsEventReporter(LiveRoomPresenter2 liveRoomPresenter2) {
        this.presenter = liveRoomPresenter2;
    }

    @Override
    public void accept(Object obj) {
        // The pair's first element is the stats snapshot and the second the Optional bitrate list;
        // any other types make these casts throw ClassCastException.
        kotlin.Pair pair = (kotlin.Pair) obj;
        PublisherStats publisherStats = (PublisherStats) pair.getFirst();
        Optional optional = (Optional) pair.getSecond();
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        String message = "stats onNext: " + publisherStats;
        // Logging goes through the EventLogger singleton; each event gets a List of EventParameter
        // values built by listOf in the order written.
        EventLogger eventLogger = EventLogger.INSTANCE;
        AnalyticsEvent analyticsEvent = AnalyticsEvent.PUBLISHER_LIVE_QUALITY;
        // Built from the presenter's roomId as it is at this moment, before the stats are checked
        // for null.
        RoomId roomId = new RoomId(this.presenter.roomId);
        // A null stats snapshot fails here, before either event is logged.
        if (publisherStats == null) {
            throw null;
        }
        // A null value is handled below in the same way as an empty list.
        List bitrateInfos = (List) optional.value;
        // Primary is the first simulcast layer, secondary the last; missing ones count as zero
        BitrateInfo bitrateInfo;
        // firstOrNull returns null for an empty list, so both a null list and an empty one fall
        // back to BitrateInfo(0, 0).
        if (bitrateInfos == null || (bitrateInfo = (BitrateInfo) kotlin.collections.CollectionsKt.firstOrNull(bitrateInfos)) == null) {
            bitrateInfo = new BitrateInfo(0, 0);
        }
        BitrateInfo bitrateInfo2;
        // With a single layer, first and last are the same element; for example, a one-element
        // list gives primary and secondary the same min and max.
        if (bitrateInfos == null || (bitrateInfo2 = (BitrateInfo) kotlin.collections.CollectionsKt.lastOrNull(bitrateInfos)) == null) {
            bitrateInfo2 = new BitrateInfo(0, 0);
        }
        // Each average comes from the stat's average() and is cast to long, which truncates toward
        // zero, so 12.9 logs as 12. RadioModeCountAvg takes its average without the cast.
        eventLogger.logEvent(analyticsEvent,
                kotlin.collections.CollectionsKt.listOf(new EventParameter<?>[]{roomId, new RadioModeCountAvg(publisherStats.radioModeCount.average()),
                new PacketLost(publisherStats.packetsLost), new EncodingTimeMin(publisherStats.encodingTime.min),
                new EncodingTimeMax(publisherStats.encodingTime.max),
                new EncodingTimeAvg((long) publisherStats.encodingTime.average()),
                new BandwidthMin(publisherStats.bandWidth.min), new BandwidthMax(publisherStats.bandWidth.max),
                new BandwidthAvg((long) publisherStats.bandWidth.average()),
                new SimulcastBitratePrimaryMin(bitrateInfo.getMinBps()),
                new SimulcastBitratePrimaryMax(bitrateInfo.getMaxBps()),
                new SimulcastBitrateSecondaryMin(bitrateInfo2.getMinBps()),
                new SimulcastBitrateSecondaryMax(bitrateInfo2.getMaxBps()), new RttMin(publisherStats.rtt.min),
                new RttMax(publisherStats.rtt.max), new RttAvg((long) publisherStats.rtt.average()),
                new Network(publisherStats.network)}));
        // A second RoomId is built from the same presenter field. Bandwidth and network come from
        // the same snapshot, so both events agree on those values.
        EventLogger.INSTANCE.logEvent(AnalyticsEvent.PUBLISHER_LIVE_PERFORMANCE,
                kotlin.collections.CollectionsKt.listOf(new EventParameter<?>[]{new RoomId(this.presenter.roomId),
                new RadioModeCountAvg(publisherStats.radioModeCount.average()),
                new EncodingCpuUsagePercentMin(publisherStats.encodingCpuUsagePercent.min),
                new EncodingCpuUsagePercentMax(publisherStats.encodingCpuUsagePercent.max),
                new EncodingCpuUsagePercentAvg((long) publisherStats.encodingCpuUsagePercent.average()),
                new FpsInputMin(publisherStats.fpsInput.min), new FpsInputMax(publisherStats.fpsInput.max),
                new FpsInputAvg((long) publisherStats.fpsInput.average()), new FpsSentMin(publisherStats.fpsSent.min),
                new FpsSentMax(publisherStats.fpsSent.max), new FpsSentAvg((long) publisherStats.fpsSent.average()),
                new BandwidthMin(publisherStats.bandWidth.min), new BandwidthMax(publisherStats.bandWidth.max),
                new BandwidthAvg((long) publisherStats.bandWidth.average()),
                new ActualEncodingBitrateMin(publisherStats.actualEncodingBitrate.min),
                new ActualEncodingBitrateMax(publisherStats.actualEncodingBitrate.max),
                new ActualEncodingBitrateAvg((long) publisherStats.actualEncodingBitrate.average()),
                new Network(publisherStats.network)}));
    }
}
