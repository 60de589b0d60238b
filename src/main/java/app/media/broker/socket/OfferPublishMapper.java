/*
 * For each local SDP offer, pairs the current publish-stream info with the first video-enabled
 * flag. It then hands that pair and the offer to PublishFlow, which produces the publish events.
 */
package app.media.broker.socket;

import org.webrtc.SessionDescription;

public final class OfferPublishMapper extends kotlin.jvm.internal.Lambda<io.reactivex.Observable<MediaBrokerClient.PublishEvent>> implements kotlin.jvm.functions.Function1<SessionDescription, io.reactivex.Observable<MediaBrokerClient.PublishEvent>> {
    public final PublishStreamSource this$0;
    public final io.reactivex.subjects.BehaviorSubject $publishStreamInfoSubject;

    public OfferPublishMapper(PublishStreamSource publishStreamSource, io.reactivex.subjects.BehaviorSubject publishStreamInfoSubject) {
        super(1);
        this.this$0 = publishStreamSource;
        this.$publishStreamInfoSubject = publishStreamInfoSubject;
    }

    public PublishStreamSource getOwner() {
        return this.this$0;
    }

    public io.reactivex.subjects.BehaviorSubject getPublishStreamInfoSubject() {
        return this.$publishStreamInfoSubject;
    }

    @Override
    public io.reactivex.Observable<MediaBrokerClient.PublishEvent> invoke(SessionDescription offer) {
        // take(1) on both inputs means zip emits at most one pair. The BehaviorSubject replays its
        // current value, which starts as Optional.EMPTY in PublishStreamSource. The video flag is
        // the first item of the owner's observable.
        io.reactivex.Observable publishStreamInfo = this.$publishStreamInfoSubject.take(1L);
        io.reactivex.Observable videoEnabled = this.this$0.$observable.take(1L);
        return io.reactivex.Observable.zip(publishStreamInfo, videoEnabled, kotlin.Pair::new).flatMap(new PublishFlow<>(this, offer));
    }
}
