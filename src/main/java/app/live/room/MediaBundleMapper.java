package app.live.room;

import app.media.broker.socket.ListenStreamCallable;
import app.media.broker.socket.MediaBrokerClient;

public final class MediaBundleMapper implements io.reactivex.functions.Function<MediaBrokerClient, io.reactivex.Observable> {
    public final ParticipantSession source;

    /**
     * A new ListenStreamCallable is built for each client emitted. Audio states pass through
     * ViewModeMapper first, and both schedulers are set to io.reactivex.schedulers.Schedulers.io().
     */
    @Override
    public io.reactivex.Observable apply(MediaBrokerClient o) {
        MediaBrokerClient mb = (MediaBrokerClient) o;
        io.reactivex.Observable streamIds = j.h.a.d.f.n.t.b.Z(this.source.streamIdSubject).u();
        io.reactivex.Observable videoEnabledSignal = this.source.observeVideoEnabled();
        io.reactivex.Observable audioStates = this.source.audioStateStream.O(ViewModeMapper.INSTANCE);
        MediaBrokerClient.PublisherInfo option = this.source.audioTracker;
        return io.reactivex.Observable.s(new ListenStreamCallable<>(mb, streamIds, audioStates, option, videoEnabledSignal))
                .c0(io.reactivex.schedulers.Schedulers.io()).n0(io.reactivex.schedulers.Schedulers.io());
    }

    public MediaBundleMapper(ParticipantSession source) {
        this.source = source;
    }
}
