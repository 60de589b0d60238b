/*
 * Logs each listener stats sample as a host live-quality analytics event. The event carries the
 * presenter's room id and the sample's radio-mode average, packet loss, bandwidth and fps minimum,
 * maximum and average, publisher-count average and network.
 */
package app.live.room;

import com.obbetra.bora.common.analysis.firebase.parameters.BandwidthAvg;
import com.obbetra.bora.common.analysis.firebase.parameters.BandwidthMax;
import com.obbetra.bora.common.analysis.firebase.parameters.BandwidthMin;
import com.obbetra.bora.common.analysis.firebase.parameters.EventParameter;
import com.obbetra.bora.common.analysis.firebase.parameters.FpsAvg;
import com.obbetra.bora.common.analysis.firebase.parameters.FpsMax;
import com.obbetra.bora.common.analysis.firebase.parameters.FpsMin;
import com.obbetra.bora.common.analysis.firebase.parameters.Network;
import com.obbetra.bora.common.analysis.firebase.parameters.PacketLost;
import com.obbetra.bora.common.analysis.firebase.parameters.PublisherCountAvg;
import com.obbetra.bora.common.analysis.firebase.parameters.RadioModeCountAvg;
import com.obbetra.bora.common.analysis.firebase.parameters.RoomId;

import app.core.common.base.analytics.firebase.AnalyticsEvent;
import app.core.common.base.analytics.firebase.EventLogger;
import app.media2.ListenerStats;

public final class PublisherStatsConsumer implements io.reactivex.functions.Consumer {
    public final LiveRoomPresenter2 analytics;

    @Override
    public void accept(Object o) {
        ListenerStats stats = (ListenerStats) o;
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        String message = "publisher stats onNext: " + stats;
        EventLogger logger = EventLogger.INSTANCE;
        AnalyticsEvent event = AnalyticsEvent.SUBSCRIBER_HOST_LIVE_QUALITY;
        // The room id is read from the presenter at each emission, so it follows changes to that
        // field.
        RoomId roomId = new RoomId(this.analytics.roomId);
        // The bandwidth and fps averages are cast to long, which truncates them, for example 12.9
        // to 12. The radio-mode and publisher-count averages are passed without that cast.
        logger.logEvent(event,
                kotlin.collections.ArraysKt.asList(new EventParameter<?>[]{roomId, new RadioModeCountAvg(stats.radioModeCount.average()),
                new PacketLost(stats.packetsLost), new BandwidthMin(stats.bandwidth.min),
                new BandwidthMax(stats.bandwidth.max), new BandwidthAvg((long) stats.bandwidth.average()),
                new FpsMin(stats.fps.min), new FpsMax(stats.fps.max), new FpsAvg((long) stats.fps.average()),
                new PublisherCountAvg(stats.publisherCount.average()), new Network(stats.network)}));
    }

    public PublisherStatsConsumer(LiveRoomPresenter2 analytics) {
        this.analytics = analytics;
    }
}
