package app.media.broker.socket;

import com.obbetra.bora.network.mediabroker.model.PublishStreamResponse;
import com.obbetra.bora.network.mediabroker.model.RepublishNeededEvent;

import java.util.concurrent.CancellationException;

public final class RepublishWatcher<T, R> implements q3.a.d0.j_2<PublishStreamResponse, q3.a.p> {
    public final MediaBrokerClient this$0;

    public RepublishWatcher(MediaBrokerClient client) {
        this.this$0 = client;
    }

    // Emits the response first, then fails with StreamException once the broker asks for this stream to be republished.
    @Override
    public q3.a.p apply(PublishStreamResponse publishStreamResponse) {
        MediaBrokerClient client = this.this$0;
        String streamId = publishStreamResponse.getStreamId();
        // The predicate matches republish events for this response's stream id only.
        q3.a.d0.k predicate = RepublishNeededEvent.Companion.predicate(streamId);
        // closeSignal is paired with a CancellationException error for this watch.
        q3.a.p events = client.webSocketProvider.observeGet().v(new EventStreamFactory<>(client, predicate)).h0(client.closeSignal.k(q3.a.p.B(new CancellationException()))).R(q3.a.k0.a.c);
        return events.F(RepublishEventMapper.INSTANCE, false, Integer.MAX_VALUE).Z(publishStreamResponse);
    }
}
