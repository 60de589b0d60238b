/*
 * Sends a switch-stream request for a view on a given socket and returns a Single with the
 * broker's parsed reply. Replies are matched by a fresh request id and parsed by
 * SwitchStreamResponseParser. WebSocketRequestSender writes the request when the wait is
 * subscribed.
 */
package app.media.broker.socket;

import app.shared.base.reactive.android.schedulers.SchedulerProvider;
import com.obbetra.bora.network.mediabroker.model.SwitchStreamRequest;

import java.util.concurrent.TimeUnit;

public final class SwitchStreamRequester<T, R> implements io.reactivex.functions.Function<MediaBrokerWebSocket, io.reactivex.Single> {
    public final MediaBrokerClient this$0;
    public final String $viewId;
    public final String $streamId;
    public final boolean videoEnabled;

    public SwitchStreamRequester(MediaBrokerClient client, String viewId, String streamId, boolean videoEnabled) {
        this.this$0 = client;
        this.$viewId = viewId;
        this.$streamId = streamId;
        this.videoEnabled = videoEnabled;
    }

    // Sends the request on subscribe and waits up to 30 seconds for the reply with the same id.
    @Override
    public io.reactivex.Single apply(MediaBrokerWebSocket webSocket) {
        String requestId = MediaBrokerClient.nextRequestId(this.this$0);
        SwitchStreamRequest switchStreamRequest = new SwitchStreamRequest(this.$viewId, this.$streamId, this.videoEnabled);
        MediaBrokerClient client = this.this$0;
        // BUFFER holds messages until the id filter consumes them. firstOrError takes the first
        // matching reply, or fails if the merged stream ends before one arrives.
        io.reactivex.Single response = io.reactivex.Observable.merge(client.messageSubject, client.errorSubject.flatMap(ErrorPropagator.INSTANCE)).toFlowable(io.reactivex.BackpressureStrategy.BUFFER).filter(new SwitchResponseIdFilter<>(requestId))
                .flatMapIterable(new SwitchStreamResponseParser<>(client)).firstOrError();
        // A timeout fails the Single with a TimeoutException. SwitchStreamMapper's retry(1,
        // TimeoutErrorFilter) resubscribes, which calls apply again with a new request id.
        return MediaBrokerClient.awaitReply(response, new WebSocketRequestSender<>(this, switchStreamRequest, webSocket, requestId)).subscribeOn(SchedulerProvider.io()).timeout(30L, TimeUnit.SECONDS, SchedulerProvider.io());
    }
}
