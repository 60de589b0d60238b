/*
 * Ignores its input and builds the publish peer pipeline from the enclosing PublishStreamSource.
 * WebRtcManager peer connections, created with the SDES remote flag, are paired with the local
 * streams. Each pair is flat-mapped into peer events using the video-enabled signal, the
 * remote-answer function and the initial publish event stream. The paired signal is also handed to
 * the mapper, so it can watch later pairings.
 */
package app.media.broker.socket;

import app.data.RemoteFlags;
import app.live.room.PeerEventMapper;
import app.live.room.PeerStreamCombiner;
import app.live.room.WebRtcManager;

public final class PeerConnectionFactory2<T, R> implements io.reactivex.functions.Function {
    public final kotlin.jvm.functions.Function1 remoteAnswerProvider;
    public final PublishStreamSource owner;

    public PeerConnectionFactory2(PublishStreamSource publishStreamSource, kotlin.jvm.functions.Function1 remoteAnswerProvider) {
        this.owner = publishStreamSource;
        this.remoteAnswerProvider = remoteAnswerProvider;
    }

    @Override
    public final Object apply(Object obj) {
        MediaBrokerClient client = this.owner.this$0;
        Thread.currentThread();
        WebRtcManager webRtcManager = WebRtcManager.INSTANCE;
        PublishStreamSource source = this.owner;
        WebRtcManager.StreamSourceProvider localStreamProvider = source.$signal;
        io.reactivex.Observable videoEnabledSignal = source.$observable;
        kotlin.jvm.functions.Function1 remoteAnswer = this.remoteAnswerProvider;
        io.reactivex.Observable bitrateInfoStream = source.$initialPublishEvent;
        boolean isSdesEnabled = RemoteFlags.INSTANCE.isSdesEnabled();
        io.reactivex.Observable peerConnections = webRtcManager.connectPeers(isSdesEnabled);
        io.reactivex.Observable localStreams = localStreamProvider.getStreams().toObservable();
        // publish().refCount() lets the outer flatMap and each PeerEventMapper share one
        // subscription to the peer and stream sources, which ends when the last subscriber
        // disposes.
        io.reactivex.Observable peerConnectionSignal = io.reactivex.Observable.combineLatest(peerConnections, localStreams, new PeerStreamCombiner<>()).publish().refCount();
        io.reactivex.Observable peerEvents = peerConnectionSignal.flatMap(new PeerEventMapper<>(localStreamProvider, videoEnabledSignal, remoteAnswer, bitrateInfoStream, peerConnectionSignal));
        return peerEvents.doFinally(PublishCompleteAction2.INSTANCE);
    }
}
