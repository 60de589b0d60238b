/*
 * For a given MediaBrokerClient, builds the publish-event Observable of a LiveRoomPeerSession. It
 * gathers the session's connection signal, bitrate stream and identity, checks each is non-null,
 * then wraps a PublishStreamSource in Observable.defer. Subscribe and unsubscribe both run on the
 * io scheduler.
 */
package app.live.room;

import app.media.broker.socket.MediaBrokerClient;
import app.media.broker.socket.PublishStreamSource;

public final class StreamStatsDeferrer implements io.reactivex.functions.Function<MediaBrokerClient, io.reactivex.Observable<MediaBrokerClient.PublishEvent>> {
    public final LiveRoomPeerSession this$0;

    public StreamStatsDeferrer(LiveRoomPeerSession liveRoomPeerSession) {
        this.this$0 = liveRoomPeerSession;
    }

    @Override
    public io.reactivex.Observable<MediaBrokerClient.PublishEvent> apply(MediaBrokerClient obj) {
        MediaBrokerClient mediaBrokerClient = (MediaBrokerClient) obj;
        if (mediaBrokerClient != null) {
            LiveRoomPeerSession liveRoomPeerSession = this.this$0;
            // observeConnected is called now, when apply runs. Only the PublishStreamSource's own
            // work waits for subscription.
            io.reactivex.Observable videoEnabledSignal = liveRoomPeerSession.observeConnected();
            LiveRoomPeerSession liveRoomPeerSession2 = this.this$0;
            io.reactivex.Observable bitrateInfoStream = liveRoomPeerSession2.bitrateInfo;
            MediaBrokerClient.HakunaIdentity option = liveRoomPeerSession2.identity;
            // Each missing input throws a Kotlin null-parameter exception named after that input,
            // before any stream exists. Nothing is published for a half-initialized session.
            if (videoEnabledSignal == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "videoEnabledSignal");
                throw null;
            }
            if (bitrateInfoStream == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "bitrateInfoStream");
                throw null;
            }
            if (option == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "option");
                throw null;
            }
            // defer calls the source for each subscriber, so no publish work starts until
            // subscription, and resubscribing calls it again. Moving unsubscribe to io keeps
            // teardown off the disposing thread.
            io.reactivex.Observable stream = io.reactivex.Observable.defer(new PublishStreamSource<>(mediaBrokerClient, videoEnabledSignal, option, liveRoomPeerSession, bitrateInfoStream)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).unsubscribeOn(io.reactivex.schedulers.Schedulers.io());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stream, "Observable.defer {\n\n    \u2026scribeOn(Schedulers.io())");
            return stream;
        }
        // A null client throws with the name mb.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "mb");
        throw null;
    }
}
