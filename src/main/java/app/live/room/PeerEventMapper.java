/*
 * Maps each peer-connection event of a publisher to an Observable of follow-up events. On creation
 * it creates an offer, passes the session description through two mapping steps and applies the
 * remote answer, while merging in stats reports and events derived from the handler's media
 * streams. ICE state changes emit a state event. For some states that event is followed by a
 * retry-driven step or a max-bitrate setting, and two states abort with MediaBrokerStateException.
 * StreamAdded yields nothing, and any other event type throws.
 */
package app.live.room;

import app.media.broker.socket.MediaBrokerStateException;
import app.media2.PeerConnectionObservables;
import app.media2.PublisherEvent;
import org.webrtc.PeerConnection;

public final class PeerEventMapper<T, R> implements io.reactivex.functions.Function {
    public final WebRtcManager.StreamSourceProvider handler;
    public final io.reactivex.Observable upstream;
    public final kotlin.jvm.functions.Function1 onError;
    public final io.reactivex.Observable retryTrigger;
    public final io.reactivex.Observable closeTrigger;

    public PeerEventMapper(WebRtcManager.StreamSourceProvider streamSourceProvider, io.reactivex.Observable upstream, kotlin.jvm.functions.Function1 onError, io.reactivex.Observable retryTrigger, io.reactivex.Observable closeTrigger) {
        this.handler = streamSourceProvider;
        this.upstream = upstream;
        this.onError = onError;
        this.retryTrigger = retryTrigger;
        this.closeTrigger = closeTrigger;
    }

    @Override
    public Object apply(Object obj) {
        WebRtcManager.PeerConnectionEvent peerConnectionEvent = (WebRtcManager.PeerConnectionEvent) obj;
        if (peerConnectionEvent == null) {
            // A null event throws a NullPointerException before anything is logged.
            throw null;
        }
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
        if (peerConnectionEvent instanceof WebRtcManager.PeerConnectionEvent.PeerConnectionCreated) {
            PeerConnection peerConnection = peerConnectionEvent.getPeerConnection();
            // Stats for this connection come from WebRtcManager and are mapped into events.
            io.reactivex.Observable statsStream = WebRtcManager.createStatsStream(WebRtcManager.INSTANCE, peerConnection).map(StatsReportMapper.INSTANCE);
            // Local streams are acquired from the handler, attached to the connection through
            // StreamPeerMapper, then mapped again.
            io.reactivex.Observable streamEvents = this.handler.getStreams().flatMapObservable(new StreamPeerMapper<>(this, peerConnection)).map(DiamondCountMapper.INSTANCE);
            // flatMap with delayErrors false and unbounded concurrency ends the whole stream at
            // the first error from any answer step; the offer chain and the two side streams run
            // together.
            return PeerConnectionObservables.observeCreateOffer(peerConnection, WebRtcManager.INSTANCE.createMediaConstraints(2)).flatMap(new SessionDescriptionMapper<>(peerConnection)).flatMapObservable(new SessionDescriptionMapper2<>(this)).flatMap(new RemoteAnswerApplier<>(peerConnection), false, Integer.MAX_VALUE).mergeWith(io.reactivex.Observable.merge(statsStream, streamEvents));
        }
        if (peerConnectionEvent instanceof WebRtcManager.PeerConnectionEvent.IceConnectionStateChanged) {
            WebRtcManager.PeerConnectionEvent.IceConnectionStateChanged stateChanged = (WebRtcManager.PeerConnectionEvent.IceConnectionStateChanged) peerConnectionEvent;
            // Branches on the enum ordinal, so reordering the state enum changes which branch
            // runs.
            switch (stateChanged.state.ordinal()) {
                case 2:
                    io.reactivex.Observable connecting = io.reactivex.Observable.just(new PublisherEvent.IceStateChanged(stateChanged.state));
                    // At ordinal 2 the state event is followed by a Completable switched on each
                    // retry trigger, where a new trigger disposes the previous one. This lasts
                    // until the close trigger emits a value that IceConnectedFilter passes.
                    return connecting.concatWith(this.retryTrigger.switchMapCompletable(new BitrateInfoMapper<>(peerConnectionEvent))).takeUntil(this.closeTrigger.filter(IceConnectedFilter.INSTANCE));
                case 3:
                    io.reactivex.Observable connected = io.reactivex.Observable.just(new PublisherEvent.IceStateChanged(stateChanged.state));
                    // At ordinal 3 the state event is followed by setting the audio stream's
                    // maximum bitrate on this connection.
                    return connected.concatWith(PeerConnectionObservables.observeSetAudioStreamMaxBitrate(peerConnectionEvent.getPeerConnection()));
                case 4:
                case 5:
                    // Ordinals 4 and 5 throw from apply instead of emitting a state event.
                    throw new MediaBrokerStateException();
                default:
                    return io.reactivex.Observable.just(new PublisherEvent.IceStateChanged(stateChanged.state));
            }
        } else if (peerConnectionEvent instanceof WebRtcManager.PeerConnectionEvent.StreamAdded) {
            return io.reactivex.Observable.empty();
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
