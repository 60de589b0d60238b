package app.media.broker.socket;

import app.data.optional.Optional;

import java.util.concurrent.Callable;

/**
 * Builds the listen pipeline on each call. Every call gets its own view id subject and reference,
 * so no listen state is shared between calls.
 */
public final class ListenStreamCallable<V> implements Callable {
    public final io.reactivex.Observable answerStream;
    public final io.reactivex.Observable bitrateInfoStream;
    public final io.reactivex.Observable connectionStream;
    public final MediaBrokerClient.PublisherInfo localStreamProvider;
    public final MediaBrokerClient owner;

    public ListenStreamCallable(MediaBrokerClient mediaBrokerClient, io.reactivex.Observable connectionStream, io.reactivex.Observable answerStream, MediaBrokerClient.PublisherInfo publisherInfo, io.reactivex.Observable bitrateInfoStream) {
        this.owner = mediaBrokerClient;
        this.connectionStream = connectionStream;
        this.answerStream = answerStream;
        this.localStreamProvider = publisherInfo;
        this.bitrateInfoStream = bitrateInfoStream;
    }

    @Override
    public final Object call() {
        Optional.Companion companion = Optional.Companion;
        // Starts as EMPTY. ListenErrorHandler and ListenCompleteAction also reset it to EMPTY.
        io.reactivex.subjects.BehaviorSubject viewIdSubject = io.reactivex.subjects.BehaviorSubject.r0(Optional.EMPTY);
        kotlin.jvm.internal.Ref.ObjectRef viewIdRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
        // Starts as null. MatchingViewIdFilter and ListenSwitchMapper share this same reference
        // object.
        viewIdRef.f = null;
        io.reactivex.Observable offerStream = connectionStream.R(io.reactivex.schedulers.Schedulers.c).C(new MatchingViewIdFilter<>(viewIdRef)).f0(new ListenSwitchMapper<>(this, viewIdSubject, viewIdRef)).d0(new RestartOfferEmitter<>(this)).d0(new OfferSessionMapper<>(this));
        ListenErrorHandler errorHandler = new ListenErrorHandler<>(viewIdSubject);
        io.reactivex.functions.Consumer<Object> emptyConsumer = io.reactivex.internal.functions.Functions.d;
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.c;
        io.reactivex.Observable guardedStream = offerStream.z(emptyConsumer, errorHandler, emptyAction, emptyAction);
        // Starts with the initial listen state, then follows the offer stream
        io.reactivex.Observable streamIdStream = io.reactivex.Observable.k(io.reactivex.Observable.K(MediaBrokerClient.initialListenState), guardedStream).A(ListenSubscribeLogger.INSTANCE);
        // ListenCompleteAction receives the same viewIdSubject, so it reads the view id this
        // pipeline last stored.
        return j.h.a.d.f.n.t.b.A(streamIdStream, 0L, 0L, null, 7).w(new ListenCompleteAction(this, viewIdSubject));
    }
}
