package app.media.broker.socket;

import app.data.optional.Optional;

import java.util.concurrent.Callable;

/**
 * Builds the listen pipeline on each call. Every call gets its own view id subject and reference,
 * so no listen state is shared between calls.
 */
public final class ListenStreamCallable<V> implements Callable {
    public final q3.a.p answerStream;
    public final q3.a.p bitrateInfoStream;
    public final q3.a.p connectionStream;
    public final MediaBrokerClient.PublisherInfo localStreamProvider;
    public final MediaBrokerClient owner;

    public ListenStreamCallable(MediaBrokerClient mediaBrokerClient, q3.a.p connectionStream, q3.a.p answerStream, MediaBrokerClient.PublisherInfo publisherInfo, q3.a.p bitrateInfoStream) {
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
        q3.a.l0.a viewIdSubject = q3.a.l0.a.r0(Optional.EMPTY);
        j2.y.d.v viewIdRef = new j2.y.d.v<>();
        // Starts as null. MatchingViewIdFilter and ListenSwitchMapper share this same reference
        // object.
        viewIdRef.f = null;
        q3.a.p offerStream = connectionStream.R(q3.a.k0.a.c).C(new MatchingViewIdFilter<>(viewIdRef)).f0(new ListenSwitchMapper<>(this, viewIdSubject, viewIdRef)).d0(new RestartOfferEmitter<>(this)).d0(new OfferSessionMapper<>(this));
        ListenErrorHandler errorHandler = new ListenErrorHandler<>(viewIdSubject);
        q3.a.d0.f<Object> emptyConsumer = q3.a.e0.b.a.d;
        q3.a.d0.a emptyAction = q3.a.e0.b.a.c;
        q3.a.p guardedStream = offerStream.z(emptyConsumer, errorHandler, emptyAction, emptyAction);
        // Starts with the initial listen state, then follows the offer stream
        q3.a.p streamIdStream = q3.a.p.k(q3.a.p.K(MediaBrokerClient.initialListenState), guardedStream).A(ListenSubscribeLogger.INSTANCE);
        // ListenCompleteAction receives the same viewIdSubject, so it reads the view id this
        // pipeline last stored.
        return j.h.a.d.f.n.t.b.A(streamIdStream, 0L, 0L, null, 7).w(new ListenCompleteAction(this, viewIdSubject));
    }
}
