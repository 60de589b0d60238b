/*
 * Routes each renderer event for a participant into that participant's session. A remote stream
 * goes to its video renderer manager, an ICE state change becomes a connection status, and stats
 * and volume readings are pushed to the session's subjects. Event types that match no branch are
 * ignored.
 */
package app.live.room;

import app.live.event.message.MediaPublisherState;
import app.media2.RendererEvent;

import org.webrtc.PeerConnection;


public final class ConnectionStateHandler implements io.reactivex.functions.Consumer {
    public final ParticipantSession session;

    public ConnectionStateHandler(ParticipantSession participantSession) {
        this.session = participantSession;
    }

    @Override
    public void accept(Object obj) {
        RendererEvent rendererEvent = (RendererEvent) obj;
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        if (rendererEvent instanceof RendererEvent.RemoteStreamEvent) {
            this.session.videoRendererManager.setMediaStream(((RendererEvent.RemoteStreamEvent) rendererEvent).mediaStream);
        } else if (rendererEvent instanceof RendererEvent.IceStateEvent) {
            // ParticipantSession is assignable to MediaPublisherState, so the new status is set on
            // this same session.
            MediaPublisherState mediaPublisherState = this.session;
            PeerConnection.IceConnectionState iceConnectionState = ((RendererEvent.IceStateEvent) rendererEvent).iceConnectionState;
            // A null ICE state throws instead of changing the status.
            if (iceConnectionState == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "state");
                throw null;
            }
            MediaPublisherState.ConnectionStatus connectionStatus;
            // The ordinals follow WebRTC's IceConnectionState order. NEW and CHECKING map to
            // CONNECTING, CONNECTED and COMPLETED map to CONNECTED, and FAILED, DISCONNECTED and
            // CLOSED map to IDLE; any further ordinal throws.
            switch (iceConnectionState.ordinal()) {
                case 0:
                case 1:
                    connectionStatus = MediaPublisherState.ConnectionStatus.CONNECTING;
                    break;
                case 2:
                case 3:
                    connectionStatus = MediaPublisherState.ConnectionStatus.CONNECTED;
                    break;
                case 4:
                case 5:
                case 6:
                    connectionStatus = MediaPublisherState.ConnectionStatus.IDLE;
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            mediaPublisherState.setConnectionStatus(connectionStatus);
        } else if (rendererEvent instanceof RendererEvent.StatsEvent) {
            this.session.statsSubject.onNext(((RendererEvent.StatsEvent) rendererEvent).stats);
        } else if (rendererEvent instanceof RendererEvent.VolumeEvent) {
            this.session.volumeSubject.onNext(((RendererEvent.VolumeEvent) rendererEvent).value);
        }
    }
}
