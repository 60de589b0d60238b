package app.live.room;

import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

import app.media.broker.socket.MediaBrokerStateException;
import app.media2.CreateAnswerSingle;
import app.media2.PeerConnectionObservables;
import app.media2.RendererEvent;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.schedulers.Schedulers;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

/**
 * Maps each peer connection event to an observable of renderer events. Any event type not handled
 * below fails with NoWhenBranchMatchedException.
 */
public final class PeerEventMapper2<T, R> implements Function {
    public final boolean shouldPublish;
    public final SessionDescription sessionDescription;
    public final Function1 onResult;
    public final Observable eventStream;

    @Override
    public Object apply(Object obj) {
        Observable result;
        WebRtcManager.PeerConnectionEvent event = (WebRtcManager.PeerConnectionEvent) obj;
        w3.a.a.a_2 logTree = w3.a.a.c;
        if (event instanceof WebRtcManager.PeerConnectionEvent.PeerConnectionCreated) {
            PeerConnection connection = event.getPeerConnection();
            // Stats are observed only when publishing. Otherwise an empty stream is passed on, so
            // the mapper downstream still gets a stream.
            Observable statsStream = this.shouldPublish ? WebRtcManager.observeStats(WebRtcManager.INSTANCE, connection).O(StatsReportMapper2.INSTANCE) : ObservableEmpty.INSTANCE;
            Completable remoteDescriptionSet = PeerConnectionObservables.observeSetRemoteDescription(connection, this.sessionDescription);
            MediaConstraints constraints = WebRtcManager.INSTANCE.createMediaConstraints(1);
            // WebRTC needs the remote offer set before an answer can be created, so this Single is
            // chained after remoteDescriptionSet rather than run on its own.
            Single answer = Single.create(new CreateAnswerSingle<>(connection, constraints)).H(Schedulers.c).observeOn(Schedulers.c);
            result = remoteDescriptionSet.l(answer).s(new SdpRtcpFeedbackMapper<>(connection)).v(new SessionDescriptionMapper3<>(this, statsStream));
        } else if (event instanceof WebRtcManager.PeerConnectionEvent.IceConnectionStateChanged) {
            WebRtcManager.PeerConnectionEvent.IceConnectionStateChanged iceConnectionStateChanged = (WebRtcManager.PeerConnectionEvent.IceConnectionStateChanged) event;
            int ordinal = iceConnectionStateChanged.state.ordinal();
            // The ICE states at ordinals 4 and 5 end the stream with MediaBrokerStateException
            // instead of emitting an event. Reordering the enum would change which states do this.
            if (ordinal == 4 || ordinal == 5) {
                throw new MediaBrokerStateException();
            }
            result = Observable.N(new RendererEvent.IceStateEvent(iceConnectionStateChanged.state));
        } else if (event instanceof WebRtcManager.PeerConnectionEvent.StreamAdded) {
            // The remote stream event comes first, combined with eventStream mapped through
            // VideoEnabledMapper for this same event.
            result = Observable.N(new RendererEvent.RemoteStreamEvent(((WebRtcManager.PeerConnectionEvent.StreamAdded) event).stream)).o(this.eventStream.d0(new VideoEnabledMapper<>(event)));
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return result;
    }

    public PeerEventMapper2(boolean z, SessionDescription sessionDescription2, Function1 lVar, Observable pVar) {
        this.shouldPublish = z;
        this.sessionDescription = sessionDescription2;
        this.onResult = lVar;
        this.eventStream = pVar;
    }
}
