/*
 * Deferred source of publish events: each call builds a fresh pipeline with its own
 * BehaviorSubject for publish-stream info. Offers are produced from the current socket's
 * connection info through PeerConnectionFactory2 and OfferPublishMapper. The stream starts with
 * the client's initial publish event, and failures are retried with backoff. PublishErrorHandler
 * and PublishCompleteAction both receive the subject, so they see the last known publish info.
 */
package app.media.broker.socket;

import app.data.optional.Optional;
import app.live.room.WebRtcManager;

import java.util.concurrent.Callable;

public final class PublishStreamSource<V> implements Callable<io.reactivex.Observable<MediaBrokerClient.PublishEvent>> {
    public final MediaBrokerClient this$0;
    public final io.reactivex.Observable $observable;
    public final MediaBrokerClient.HakunaIdentity $publishStreamInfo;
    public final WebRtcManager.StreamSourceProvider $signal;
    public final io.reactivex.Observable $initialPublishEvent;

    public PublishStreamSource(MediaBrokerClient client, io.reactivex.Observable observable, MediaBrokerClient.HakunaIdentity publishStreamInfo, WebRtcManager.StreamSourceProvider signal, io.reactivex.Observable initialPublishEvent) {
        this.this$0 = client;
        this.$observable = observable;
        this.$publishStreamInfo = publishStreamInfo;
        this.$signal = signal;
        this.$initialPublishEvent = initialPublishEvent;
    }

    public MediaBrokerClient getClient() {
        return this.this$0;
    }

    public MediaBrokerClient getOwner() {
        return this.this$0;
    }

    public MediaBrokerClient.HakunaIdentity getUserData() {
        return this.$publishStreamInfo;
    }

    public io.reactivex.Observable getVideoEnabledObservable() {
        return this.$observable;
    }

    @Override
    public io.reactivex.Observable<MediaBrokerClient.PublishEvent> call() {
        // Starts as Optional.EMPTY so OfferPublishMapper's take(1) has a value before any publish
        // succeeds. Creating it per call keeps this state separate between calls.
        io.reactivex.subjects.BehaviorSubject publishStreamInfoSubject = io.reactivex.subjects.BehaviorSubject.createDefault(Optional.EMPTY);
        OfferPublishMapper offerMapper = new OfferPublishMapper(this, publishStreamInfoSubject);
        io.reactivex.Observable offers = this.this$0.webSocketProvider.observeGet().map(WebSocketConnectionExtractor.INSTANCE).flatMapObservable(new PeerConnectionFactory2<>(this, offerMapper));
        PublishErrorHandler errorHandler = new PublishErrorHandler<>(publishStreamInfoSubject);
        // startWith is applied before the retry wrapper, so the initial event is part of the
        // stream that gets retried.
        io.reactivex.Observable publishEvents = offers.doOnError(errorHandler).startWith(MediaBrokerClient.INITIAL_PUBLISH_EVENT);
        // doFinally sits outside the retry, so it runs once when the whole retried stream ends or
        // is disposed, not after each attempt.
        return shared.helper.android.data.format.common.util.FormatUtils.retryWithBackoff(publishEvents).doFinally(new PublishCompleteAction(this, publishStreamInfoSubject));
    }
}
