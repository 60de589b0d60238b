/*
 * Builds a publish-stream request and sends it on a given broker socket, returning a Single with
 * the broker's parsed reply. Replies are picked out of the client's shared message stream by
 * request id, with the client's error subject merged in through ErrorPropagator.
 * PublishResponseParser turns the matching reply into a response or an error. PublishRequestSender
 * performs the actual send when the wait is subscribed.
 */
package app.media.broker.socket;

import app.data.RemoteFlags;
import app.shared.base.reactive.android.schedulers.SchedulerProvider;
import com.obbetra.bora.network.mediabroker.model.MediaBrokerUserData;
import com.obbetra.bora.network.mediabroker.model.PublishStreamRequest;

import java.util.concurrent.TimeUnit;

public final class PublishStreamRequester<T, R> implements io.reactivex.functions.Function<MediaBrokerWebSocket, io.reactivex.Single> {
    public final MediaBrokerClient this$0;
    public final String $streamId;
    public final boolean audioEnabled;
    public final boolean videoEnabled;
    public final String $title;
    public final String $description;
    public final MediaBrokerClient.HakunaIdentity $userData;

    public PublishStreamRequester(MediaBrokerClient client, String streamId, boolean audioEnabled, boolean videoEnabled, String title, String description, MediaBrokerClient.HakunaIdentity userData) {
        this.this$0 = client;
        this.$streamId = streamId;
        this.audioEnabled = audioEnabled;
        this.videoEnabled = videoEnabled;
        this.$title = title;
        this.$description = description;
        this.$userData = userData;
    }

    // Sends the request on subscribe and waits up to 30 seconds for the reply with the same id.
    @Override
    public io.reactivex.Single apply(MediaBrokerWebSocket webSocket) {
        // A fresh id on every call keeps concurrent requests from matching each other's replies.
        String requestId = MediaBrokerClient.nextRequestId(this.this$0);
        // SDES use is read from RemoteFlags at the moment the request is built, so a flag change
        // only affects later requests.
        PublishStreamRequest publishStreamRequest = new PublishStreamRequest(this.$streamId, this.audioEnabled, this.videoEnabled, this.$title, this.$description, null,
                MediaBrokerUserData.Companion.from(this.$userData), Boolean.valueOf(RemoteFlags.INSTANCE.isSdesEnabled()));
        MediaBrokerClient client = this.this$0;
        // BUFFER holds messages until the id filter consumes them. firstOrError ends the wait at
        // the first matching reply, or fails if the merged stream completes before one arrives.
        io.reactivex.Single response = io.reactivex.Observable.merge(client.messageSubject, client.errorSubject.flatMap(ErrorPropagator.INSTANCE)).toFlowable(io.reactivex.BackpressureStrategy.BUFFER).filter(new PublishResponseIdFilter<>(requestId))
                .flatMapIterable(new PublishResponseParser<>(client)).firstOrError();
        // If no matching reply arrives within 30 seconds, the Single fails with a TimeoutException
        // on the io scheduler.
        return MediaBrokerClient.awaitReply(response, new PublishRequestSender<>(this, publishStreamRequest, webSocket, requestId)).subscribeOn(SchedulerProvider.io()).timeout(30L, TimeUnit.SECONDS, SchedulerProvider.io());
    }
}
