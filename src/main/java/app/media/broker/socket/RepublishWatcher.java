/*
 * After a publish succeeds, listens on the current socket for republish-needed events for that
 * response's stream. The first matching event is converted into a StreamException.
 */
package app.media.broker.socket;

import com.obbetra.bora.network.mediabroker.model.PublishStreamResponse;
import com.obbetra.bora.network.mediabroker.model.RepublishNeededEvent;

import java.util.concurrent.CancellationException;

public final class RepublishWatcher<T, R> implements io.reactivex.functions.Function<PublishStreamResponse, io.reactivex.Observable> {
    public final MediaBrokerClient this$0;

    public RepublishWatcher(MediaBrokerClient client) {
        this.this$0 = client;
    }

    // Emits the response first, then fails with StreamException once the broker asks for this stream to be republished.
    @Override
    public io.reactivex.Observable apply(PublishStreamResponse publishStreamResponse) {
        MediaBrokerClient client = this.this$0;
        String streamId = publishStreamResponse.getStreamId();
        // The predicate limits events to this response's stream id, so republish notices for other
        // streams are ignored.
        io.reactivex.functions.Predicate predicate = RepublishNeededEvent.Companion.predicate(streamId);
        // When the client closes, the event stream fails with CancellationException rather than
        // completing quietly, because takeUntil forwards the error of its trigger.
        io.reactivex.Observable events = client.webSocketProvider.observeGet().flatMapObservable(new EventStreamFactory<>(client, predicate)).takeUntil(client.closeSignal.andThen(io.reactivex.Observable.error(new CancellationException()))).observeOn(io.reactivex.schedulers.Schedulers.io());
        return events.flatMap(RepublishEventMapper.INSTANCE).startWith(publishStreamResponse);
    }
}
