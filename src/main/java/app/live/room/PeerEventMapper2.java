/*
 * Maps each WebRTC peer-connection event to an Observable of renderer events. For a created
 * connection it applies the remote description and builds an answer, with stats when publishing.
 * ICE state changes become IceStateEvents or an error. An added stream is reported and then
 * followed by video-enabled changes from eventStream. The nested PublisherRelease turns a
 * publisher into a Completable that disconnects it.
 */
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

public final class PeerEventMapper2<T, R> implements Function {
    public final boolean shouldPublish;
    public final SessionDescription sessionDescription;
    public final Function1 onResult;
    public final Observable eventStream;

    @Override
    public Object apply(Object obj) {
        Observable result;
        WebRtcManager.PeerConnectionEvent event = (WebRtcManager.PeerConnectionEvent) obj;
        timber.log.Timber.Tree logTree = timber.log.Timber.asTree();
        if (event instanceof WebRtcManager.PeerConnectionEvent.PeerConnectionCreated) {
            PeerConnection connection = event.getPeerConnection();
            // Stats are observed only when shouldPublish is true; otherwise an empty stream is
            // passed on.
            Observable statsStream = this.shouldPublish ? WebRtcManager.observeStats(WebRtcManager.INSTANCE, connection).map(StatsReportMapper2.INSTANCE) : ObservableEmpty.INSTANCE;
            Completable remoteDescriptionSet = PeerConnectionObservables.observeSetRemoteDescription(connection, this.sessionDescription);
            MediaConstraints constraints = WebRtcManager.INSTANCE.createMediaConstraints(1);
            // Answer creation is subscribed on the io scheduler, and its result is delivered there
            // too.
            Single answer = Single.create(new CreateAnswerSingle<>(connection, constraints)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
            // andThen subscribes to the answer only after the remote description has been set, so
            // the answer is never requested earlier. SdpRtcpFeedbackMapper then handles the
            // answer, and SessionDescriptionMapper3 builds the output using the stats stream.
            result = remoteDescriptionSet.andThen(answer).flatMap(new SdpRtcpFeedbackMapper<>(connection)).flatMapObservable(new SessionDescriptionMapper3(this, statsStream));
        } else if (event instanceof WebRtcManager.PeerConnectionEvent.IceConnectionStateChanged) {
            WebRtcManager.PeerConnectionEvent.IceConnectionStateChanged iceConnectionStateChanged = (WebRtcManager.PeerConnectionEvent.IceConnectionStateChanged) event;
            int ordinal = iceConnectionStateChanged.state.ordinal();
            // State ordinals 4 and 5 throw MediaBrokerStateException, which ends the mapped stream
            // with that error. Every other state is emitted as an IceStateEvent.
            if (ordinal == 4 || ordinal == 5) {
                throw new MediaBrokerStateException();
            }
            result = Observable.just(new RendererEvent.IceStateEvent(iceConnectionStateChanged.state));
        } else if (event instanceof WebRtcManager.PeerConnectionEvent.StreamAdded) {
            // The RemoteStreamEvent comes first. After it, each eventStream item is switched
            // through VideoEnabledMapper with this event, and the previous inner stream is
            // dropped.
            result = Observable.just(new RendererEvent.RemoteStreamEvent(((WebRtcManager.PeerConnectionEvent.StreamAdded) event).stream)).concatWith(this.eventStream.switchMap(new VideoEnabledMapper<>(event)));
        } else {
            // Any other event subtype fails with NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
        return result;
    }

    public PeerEventMapper2(boolean z, SessionDescription sessionDescription2, Function1 onResult, Observable eventStream) {
        this.shouldPublish = z;
        this.sessionDescription = sessionDescription2;
        this.onResult = onResult;
        this.eventStream = eventStream;
    }

    /** Releases a publisher (the host's or a remote one) when the room is left. */
    public static final PublisherRelease INSTANCE = new PublisherRelease();

    /** Disconnects the publisher given when the returned Completable is subscribed. */
    public static final class PublisherRelease implements Function1<app.live.event.message.MediaPublisherState, Completable> {
        @Override
        public Completable invoke(app.live.event.message.MediaPublisherState publisher) {
            // fromAction defers the call, so disconnect runs each time the Completable is
            // subscribed, not when invoke is called.
            return Completable.fromAction(publisher::disconnect);
        }
    }
}
