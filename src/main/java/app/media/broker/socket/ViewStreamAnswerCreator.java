/*
 * For a view's remote SDP offer, starts a WebRTC peer connection through WebRtcManager and maps
 * its events with PeerEventMapper2. PeerEventMapper2 is given the remote offer, the function that
 * handles the local answer, the publisher's enabled flag and the video-enabled signal. The SDES
 * flag and the publisher flag are both read when apply runs.
 */
package app.media.broker.socket;

import com.galtedor.bora.api.client.model.MediaBrokerConnectionInfo;

import app.data.RemoteFlags;
import app.live.room.EmptyAction;
import app.live.room.PeerEventMapper2;
import app.live.room.WebRtcManager;

import org.webrtc.SessionDescription;

public final class ViewStreamAnswerCreator<T, R> implements io.reactivex.functions.Function<MediaBrokerConnectionInfo, io.reactivex.Observable> {
    public final OfferSessionMapper this$0;
    public final String $streamId;
    public final String $viewId;
    public final SessionDescription $remoteOffer;
    public final kotlin.jvm.functions.Function1 $answerSender;

    public ViewStreamAnswerCreator(OfferSessionMapper listenOfferHandler, String streamId, String viewId, SessionDescription remoteOffer, kotlin.jvm.functions.Function1 answerSender) {
        this.this$0 = listenOfferHandler;
        this.$streamId = streamId;
        this.$viewId = viewId;
        this.$remoteOffer = remoteOffer;
        this.$answerSender = answerSender;
    }

    @Override
    public io.reactivex.Observable apply(MediaBrokerConnectionInfo connectionInfo) {
        Thread.currentThread();
        WebRtcManager webRtcManager = WebRtcManager.INSTANCE;
        SessionDescription remoteOffer = this.$remoteOffer;
        kotlin.jvm.functions.Function1 answerSender = this.$answerSender;
        // SDES use is read from RemoteFlags at each apply, so every new connection follows the
        // current flag value.
        boolean sdesEnabled = RemoteFlags.INSTANCE.isSdesEnabled();
        ListenStreamCallable listenStream = this.this$0.broker;
        io.reactivex.Observable videoEnabledSignal = listenStream.videoEnabledSignal;
        // The publisher's enabled flag is captured once here; later video changes arrive only
        // through videoEnabledSignal.
        boolean enabled = listenStream.publisherInfo.enabled;
        io.reactivex.Observable peerEvents = webRtcManager.connectPeers(sdesEnabled).flatMap(new PeerEventMapper2<>(enabled, remoteOffer, answerSender, videoEnabledSignal)).doFinally(EmptyAction.INSTANCE);
        return peerEvents.doFinally(NoOpRunnable.INSTANCE);
    }
}
