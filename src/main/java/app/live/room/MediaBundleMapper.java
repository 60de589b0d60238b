package app.live.room;

import app.media.broker.socket.ListenStreamCallable;
import app.media.broker.socket.MediaBrokerClient;

public final class MediaBundleMapper<T, R> implements q3.a.d0.j_2 {
    public final ParticipantSession source;

    /**
     * A new ListenStreamCallable is built for each client emitted. Audio states pass through
     * ViewModeMapper first, and both schedulers are set to q3.a.k0.a.c.
     */
    @Override
    public Object apply(Object o) {
        MediaBrokerClient mb = (MediaBrokerClient) o;
        q3.a.p streamIds = j.h.a.d.f.n.t.b.Z(this.source.streamIdSubject).u();
        q3.a.p videoEnabledSignal = this.source.observeVideoEnabled();
        q3.a.p audioStates = this.source.audioStateStream.O(ViewModeMapper.INSTANCE);
        MediaBrokerClient.PublisherInfo option = this.source.audioTracker;
        return q3.a.p.s(new ListenStreamCallable<>(mb, streamIds, audioStates, option, videoEnabledSignal))
                .c0(q3.a.k0.a.c).n0(q3.a.k0.a.c);
    }

    public MediaBundleMapper(ParticipantSession source) {
        this.source = source;
    }
}
