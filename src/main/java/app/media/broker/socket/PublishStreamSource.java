package app.media.broker.socket;

import app.data.optional.Optional;
import app.live.room.WebRtcManager;

import java.util.concurrent.Callable;

public final class PublishStreamSource<V> implements Callable<q3.a.p<MediaBrokerClient.PublishEvent>> {
    public final MediaBrokerClient this$0;
    public final q3.a.p $observable;
    public final MediaBrokerClient.UserIdentity $publishStreamInfo;
    public final WebRtcManager.StreamSourceProvider $signal;
    public final q3.a.p $initialPublishEvent;

    public PublishStreamSource(MediaBrokerClient client, q3.a.p observable, MediaBrokerClient.UserIdentity publishStreamInfo, WebRtcManager.StreamSourceProvider signal, q3.a.p initialPublishEvent) {
        this.this$0 = client;
        this.$observable = observable;
        this.$publishStreamInfo = publishStreamInfo;
        this.$signal = signal;
        this.$initialPublishEvent = initialPublishEvent;
    }

    @Override
    public q3.a.p<MediaBrokerClient.PublishEvent> call() {
        Optional.Factory factory = Optional.Companion;
        // A new subject is made on every call, so each subscription keeps its own publish state.
        // It starts as Optional.EMPTY and is shared by the offer mapper, the error handler and the
        // completion action.
        q3.a.l0.a publishStreamInfoSubject = q3.a.l0.a.r0(Optional.EMPTY);
        OfferPublishMapper offerMapper = new OfferPublishMapper(this, publishStreamInfoSubject);
        q3.a.p offers = this.this$0.webSocketProvider.observeGet().y(ResponseBodyExtractor.INSTANCE).v(new PublishConnectionMapper<>(this, offerMapper));
        PublishErrorHandler errorHandler = new PublishErrorHandler<>(this, publishStreamInfoSubject);
        q3.a.d0.f<Object> emptyConsumer = q3.a.e0.b.a.d;
        q3.a.d0.a emptyAction = q3.a.e0.b.a.c;
        // Only the error hook does anything here. The other three hooks are the empty consumer and
        // the empty action.
        q3.a.p publishEvents = offers.z(emptyConsumer, errorHandler, emptyAction, emptyAction).Z(MediaBrokerClient.INITIAL_PUBLISH_EVENT);
        return j.h.a.d.f.n.t.b.A(publishEvents, 0L, 0L, null, 7).w(new PublishCompleteAction(this, publishStreamInfoSubject));
    }
}
