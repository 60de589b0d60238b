/*
 * For each media broker client, builds an Observable that listens to this participant session's
 * stream. It is fed by the session's stream ids, its connection state, its audio states and its
 * audio tracker.
 */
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
        // Only present stream ids pass through, and a repeated id does not start a new listen.
        io.reactivex.Observable streamIds = shared.helper.android.data.format.common.util.FormatUtils.filterSome(this.source.streamIdSubject).distinctUntilChanged();
        io.reactivex.Observable videoEnabledSignal = this.source.observeConnected();
        io.reactivex.Observable audioStates = this.source.audioStateStream.map(ViewModeMapper.INSTANCE);
        MediaBrokerClient.PublisherInfo option = this.source.audioTracker;
        // Because of defer, no listening starts until something subscribes, and each subscriber
        // gets its own callable.
        return io.reactivex.Observable.defer(new ListenStreamCallable<>(mb, streamIds, audioStates, option, videoEnabledSignal))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public MediaBundleMapper(ParticipantSession source) {
        this.source = source;
    }
}
