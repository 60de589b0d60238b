package app.media.broker.socket;

import app.data.RemoteFlags;
import app.live.room.PeerEventMapper;
import app.live.room.PeerStreamCombiner;
import app.live.room.WebRtcManager;

public final class PeerConnectionFactory2<T, R> implements q3.a.d0.j_2 {
    public final j2.y.c.l remoteAnswerProvider;
    public final PublishStreamSource owner;

    public PeerConnectionFactory2(PublishStreamSource publishStreamSource, j2.y.c.l remoteAnswerProvider) {
        this.owner = publishStreamSource;
        this.remoteAnswerProvider = remoteAnswerProvider;
    }

    @Override
    public final Object apply(Object obj) {
        w3.a.a.c.l("publish");
        MediaBrokerClient client = this.owner.owner;
        Thread.currentThread();
        WebRtcManager webRtcManager = WebRtcManager.INSTANCE;
        PublishStreamSource source = this.owner;
        WebRtcManager.StreamSourceProvider localStreamProvider = source.config;
        q3.a.p videoEnabledSignal = source.observable;
        j2.y.c.l remoteAnswer = this.remoteAnswerProvider;
        q3.a.p bitrateInfoStream = source.initialPublishEvent;
        // The flag is read on every apply, so a change takes effect at the next publish attempt,
        // not on a running one.
        boolean isSdesEnabled = RemoteFlags.INSTANCE.isSdesEnabled();
        q3.a.p peerConnections = webRtcManager.connectPeers(isSdesEnabled);
        // getStreams is called again on every apply, not cached across publish attempts.
        q3.a.p localStreams = localStreamProvider.getStreams().O();
        // Peer connections and local streams are combined into one signal. That signal is also
        // handed to PeerEventMapper, so events can refer back to it.
        q3.a.p peerConnectionSignal = q3.a.p.i(peerConnections, localStreams, new PeerStreamCombiner<>()).U().s0();
        q3.a.p peerEvents = peerConnectionSignal.F(new PeerEventMapper<>(localStreamProvider, videoEnabledSignal, remoteAnswer, bitrateInfoStream, peerConnectionSignal), false, Integer.MAX_VALUE);
        return peerEvents.x(PublishCompleteAction2.INSTANCE);
    }
}
