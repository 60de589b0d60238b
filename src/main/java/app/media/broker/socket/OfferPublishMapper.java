package app.media.broker.socket;

import org.webrtc.SessionDescription;

/**
 * Turns one local SDP offer into publish events. The shared publish-info subject and the source's
 * video-enabled stream are combined, and PublishOfferSender receives them along with this offer.
 */
public final class OfferPublishMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1<SessionDescription, io.reactivex.Observable<MediaBrokerClient.PublishEvent>> {
    public final PublishStreamSource this$0;
    public final io.reactivex.subjects.BehaviorSubject $publishStreamInfoSubject;

    public OfferPublishMapper(PublishStreamSource publishStreamSource, io.reactivex.subjects.BehaviorSubject publishStreamInfoSubject) {
        super(1);
        this.this$0 = publishStreamSource;
        this.$publishStreamInfoSubject = publishStreamInfoSubject;
    }

    @Override
    public io.reactivex.Observable<MediaBrokerClient.PublishEvent> invoke(SessionDescription offer) {
        io.reactivex.Observable publishStreamInfo = this.$publishStreamInfoSubject.g0(1L);
        io.reactivex.Observable videoEnabled = this.this$0.$observable.g0(1L);
        return io.reactivex.Observable.q0(publishStreamInfo, videoEnabled, q3.a.j0.d.a).F(new PublishOfferSender<>(this, offer), false, Integer.MAX_VALUE);
    }
}
