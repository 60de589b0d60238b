package app.live.room;

import app.media.broker.socket.MediaBrokerClient;
import app.media.broker.socket.PublishStreamSource;

/**
 * Builds the publish stream for one media broker client from the session's video signal, bitrate
 * stream and option.
 */
public final class StreamStatsDeferrer<T, R> implements q3.a.d0.j_2 {
    public final LiveRoomPeerSession this$0;

    public StreamStatsDeferrer(LiveRoomPeerSession liveRoomPeerSession) {
        this.this$0 = liveRoomPeerSession;
    }

    @Override
    public Object apply(Object obj) {
        MediaBrokerClient mediaBrokerClient = (MediaBrokerClient) obj;
        if (mediaBrokerClient != null) {
            LiveRoomPeerSession liveRoomPeerSession = this.this$0;
            q3.a.p videoEnabledSignal = liveRoomPeerSession.getVideoEnabledSignal();
            LiveRoomPeerSession liveRoomPeerSession2 = this.this$0;
            q3.a.p bitrateInfoStream = liveRoomPeerSession2.bitrateInfoStream;
            // All three are read from the session at call time. A session not yet set up fails
            // here with an exception naming the missing field.
            MediaBrokerClient.HakunaIdentity option = liveRoomPeerSession2.option;
            if (videoEnabledSignal == null) {
                j2.y.d.i.j("videoEnabledSignal");
                throw null;
            }
            if (bitrateInfoStream == null) {
                j2.y.d.i.j("bitrateInfoStream");
                throw null;
            }
            if (option == null) {
                j2.y.d.i.j("option");
                throw null;
            }
            // The session itself is passed to the source as well.
            q3.a.p stream = q3.a.p.s(new PublishStreamSource<>(mediaBrokerClient, videoEnabledSignal, option, liveRoomPeerSession, bitrateInfoStream)).c0(q3.a.k0.a.c).n0(q3.a.k0.a.c);
            j2.y.d.i.b(stream, "Observable.defer {\n\n    \u2026scribeOn(Schedulers.io())");
            return stream;
        }
        j2.y.d.i.j("mb");
        throw null;
    }
}
