/*
 * Builds a fresh listen pipeline on each call. Connection events, moved to the io scheduler, are
 * filtered, connected to a view, turned into a remote offer and then into a session answer stream,
 * and each switch step drops the previous inner stream when a new item arrives. A per-call
 * BehaviorSubject holds the current view id and is shared by the connector, the error handler that
 * clears it and the final action that stops listening. The result emits the initial listen state
 * first, retries with backoff, and runs cleanup when the retried stream terminates or is disposed.
 */
package app.media.broker.socket;

import app.data.optional.Optional;

import java.util.concurrent.Callable;

public final class ListenStreamCallable<V> implements Callable {
    public final io.reactivex.Observable modeStream;
    public final io.reactivex.Observable videoEnabledSignal;
    public final io.reactivex.Observable connectionStream;
    public final MediaBrokerClient.PublisherInfo publisherInfo;
    public final MediaBrokerClient owner;

    public ListenStreamCallable(MediaBrokerClient mediaBrokerClient, io.reactivex.Observable connectionStream, io.reactivex.Observable modeStream, MediaBrokerClient.PublisherInfo publisherInfo, io.reactivex.Observable videoEnabledSignal) {
        this.owner = mediaBrokerClient;
        this.connectionStream = connectionStream;
        this.modeStream = modeStream;
        this.publisherInfo = publisherInfo;
        this.videoEnabledSignal = videoEnabledSignal;
    }

    @Override
    public final Object call() {
        io.reactivex.subjects.BehaviorSubject viewIdSubject = io.reactivex.subjects.BehaviorSubject.createDefault(Optional.EMPTY);
        // A mutable holder shared by the exclusion filter and the connector, so a value written by
        // one is seen by the other.
        kotlin.jvm.internal.Ref.ObjectRef viewIdRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
        viewIdRef.element = null;
        io.reactivex.Observable offerStream = connectionStream.observeOn(io.reactivex.schedulers.Schedulers.io()).filter(new ExcludeStringFilter<>(viewIdRef)).switchMapSingle(new ViewStreamConnector<>(this, viewIdSubject, viewIdRef)).switchMap(new OfferToRemoteOffer<>(this)).switchMap(new OfferSessionMapper<>(this));
        ListenErrorHandler errorHandler = new ListenErrorHandler<>(viewIdSubject);
        io.reactivex.Observable guardedStream = offerStream.doOnError(errorHandler);
        // Starts with the initial listen state, then follows the offer stream
        io.reactivex.Observable streamIdStream = io.reactivex.Observable.concat(io.reactivex.Observable.just(MediaBrokerClient.initialListenState), guardedStream).doOnSubscribe(ListenSubscribeLogger.INSTANCE);
        return shared.helper.android.data.format.common.util.FormatUtils.retryWithBackoff(streamIdStream).doFinally(new ListenCompleteAction(this, viewIdSubject));
    }
}
