package app.media.broker.socket;

import app.data.optional.Optional;
import app.live.room.WebRtcManager;

import java.util.concurrent.Callable;

public final class PublishStreamSource<V> implements Callable<io.reactivex.Observable<MediaBrokerClient.PublishEvent>> {
    public final MediaBrokerClient this$0;
    public final io.reactivex.Observable $observable;
    public final MediaBrokerClient.UserIdentity $publishStreamInfo;
    public final WebRtcManager.StreamSourceProvider $signal;
    public final io.reactivex.Observable $initialPublishEvent;

    public PublishStreamSource(MediaBrokerClient client, io.reactivex.Observable observable, MediaBrokerClient.UserIdentity publishStreamInfo, WebRtcManager.StreamSourceProvider signal, io.reactivex.Observable initialPublishEvent) {
        this.this$0 = client;
        this.$observable = observable;
        this.$publishStreamInfo = publishStreamInfo;
        this.$signal = signal;
        this.$initialPublishEvent = initialPublishEvent;
    }

    @Override
    public io.reactivex.Observable<MediaBrokerClient.PublishEvent> call() {
        Optional.Factory factory = Optional.Companion;
        // A new subject is made on every call, so each subscription keeps its own publish state.
        // It starts as Optional.EMPTY and is shared by the offer mapper, the error handler and the
        // completion action.
        io.reactivex.subjects.BehaviorSubject publishStreamInfoSubject = io.reactivex.subjects.BehaviorSubject.r0(Optional.EMPTY);
        OfferPublishMapper offerMapper = new OfferPublishMapper(this, publishStreamInfoSubject);
        io.reactivex.Observable offers = this.this$0.webSocketProvider.observeGet().y(ResponseBodyExtractor.INSTANCE).v(new PublishConnectionMapper<>(this, offerMapper));
        PublishErrorHandler errorHandler = new PublishErrorHandler<>(this, publishStreamInfoSubject);
        io.reactivex.functions.Consumer<Object> emptyConsumer = io.reactivex.internal.functions.Functions.d;
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.c;
        // Only the error hook does anything here. The other three hooks are the empty consumer and
        // the empty action.
        io.reactivex.Observable publishEvents = offers.z(emptyConsumer, errorHandler, emptyAction, emptyAction).Z(MediaBrokerClient.INITIAL_PUBLISH_EVENT);
        return j.h.a.d.f.n.t.b.A(publishEvents, 0L, 0L, null, 7).w(new PublishCompleteAction(this, publishStreamInfoSubject));
    }
}
