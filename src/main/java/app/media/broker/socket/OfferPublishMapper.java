package app.media.broker.socket;

import org.webrtc.SessionDescription;

/**
 * Turns one local SDP offer into publish events. The shared publish-info subject and the source's
 * video-enabled stream are combined, and PublishOfferSender receives them along with this offer.
 */
public final class OfferPublishMapper extends j2.y.d.j_2 implements j2.y.c.l<SessionDescription, q3.a.p<MediaBrokerClient.PublishEvent>> {
    public final PublishStreamSource this$0;
    public final q3.a.l0.a $publishStreamInfoSubject;

    public OfferPublishMapper(PublishStreamSource publishStreamSource, q3.a.l0.a publishStreamInfoSubject) {
        super(1);
        this.this$0 = publishStreamSource;
        this.$publishStreamInfoSubject = publishStreamInfoSubject;
    }

    @Override
    public q3.a.p<MediaBrokerClient.PublishEvent> invoke(SessionDescription offer) {
        q3.a.p publishStreamInfo = this.$publishStreamInfoSubject.g0(1L);
        q3.a.p videoEnabled = this.this$0.$observable.g0(1L);
        return q3.a.p.q0(publishStreamInfo, videoEnabled, q3.a.j0.d.a).F(new PublishOfferSender<>(this, offer), false, Integer.MAX_VALUE);
    }
}
