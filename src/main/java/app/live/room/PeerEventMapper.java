package app.live.room;

import app.media.broker.socket.MediaBrokerStateException;
import app.media2.PeerConnectionObservables;
import app.media2.PublisherEvent;
import org.webrtc.PeerConnection;

/**
 * Maps each peer-connection event to the publisher events it starts. Some ICE states end the
 * stream with an error instead.
 */
public final class PeerEventMapper<T, R> implements q3.a.d0.j_2 {
    public final WebRtcManager.StreamSourceProvider handler;
    public final q3.a.p upstream;
    public final j2.y.c.l onError;
    public final q3.a.p retryTrigger;
    public final q3.a.p closeTrigger;

    public PeerEventMapper(WebRtcManager.StreamSourceProvider streamSourceProvider, q3.a.p pVar, j2.y.c.l lVar, q3.a.p pVar2, q3.a.p pVar3) {
        this.handler = streamSourceProvider;
        this.upstream = pVar;
        this.onError = lVar;
        this.retryTrigger = pVar2;
        this.closeTrigger = pVar3;
    }

    @Override
    public Object apply(Object obj) {
        WebRtcManager.PeerConnectionEvent peerConnectionEvent = (WebRtcManager.PeerConnectionEvent) obj;
        if (peerConnectionEvent == null) {
            j2.y.d.i.j("event");
            throw null;
        }
        w3.a.a.a_2 logger = w3.a.a.c;
        if (peerConnectionEvent instanceof WebRtcManager.PeerConnectionEvent.PeerConnectionCreated) {
            PeerConnection peerConnection = peerConnectionEvent.getPeerConnection();
            q3.a.p statsStream = WebRtcManager.createStatsStream(WebRtcManager.INSTANCE, peerConnection).O(StatsReportMapper.instance);
            q3.a.p streamEvents = this.handler.getStreams().v(new StreamPeerMapper<>(this, peerConnection)).O(DiamondCountMapper.INSTANCE);
            // The offer is created and the remote answer applied first in this chain. The merged
            // stats and stream events are attached after that.
            return PeerConnectionObservables.observeCreateOffer(peerConnection, WebRtcManager.INSTANCE.createMediaConstraints(2)).s(new SessionDescriptionMapper<>(peerConnection)).v(new SessionDescriptionMapper2<>(this)).F(new RemoteAnswerApplier<>(peerConnection), false, Integer.MAX_VALUE).Q(q3.a.p.P(statsStream, streamEvents));
        }
        if (peerConnectionEvent instanceof WebRtcManager.PeerConnectionEvent.IceConnectionStateChanged) {
            WebRtcManager.PeerConnectionEvent.IceConnectionStateChanged stateChanged = (WebRtcManager.PeerConnectionEvent.IceConnectionStateChanged) peerConnectionEvent;
            // Cases match enum ordinals, so reordering that enum changes which branch runs.
            switch (stateChanged.state.ordinal()) {
                case 2:
                    q3.a.p connecting = q3.a.p.N(new PublisherEvent.IceStateChanged(stateChanged.state));
                    // This state also listens to retryTrigger, bounded by closeTrigger filtered
                    // through IceConnectedFilter.
                    return connecting.n(this.retryTrigger.e0(new RetryEventMapper<>(peerConnectionEvent))).h0(this.closeTrigger.C(IceConnectedFilter.INSTANCE));
                case 3:
                    q3.a.p connected = q3.a.p.N(new PublisherEvent.IceStateChanged(stateChanged.state));
                    // Only this state also applies the audio stream max bitrate to the connection.
                    return connected.n(PeerConnectionObservables.observeSetAudioStreamMaxBitrate(peerConnectionEvent.getPeerConnection()));
                case 4:
                case 5:
                    // These ordinals fail the whole stream with MediaBrokerStateException instead
                    // of emitting a state.
                    throw new MediaBrokerStateException();
                default:
                    return q3.a.p.N(new PublisherEvent.IceStateChanged(stateChanged.state));
            }
        } else if (peerConnectionEvent instanceof WebRtcManager.PeerConnectionEvent.StreamAdded) {
            return q3.a.e0.e.e.v.f;
        } else {
            // Any other event type throws.
            throw new j2.h();
        }
    }
}
