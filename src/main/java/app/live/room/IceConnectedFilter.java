/*
 * Predicate over peer-connection events that passes ICE connection state changes whose new state
 * is anything other than COMPLETED. It rejects every other event type.
 */
package app.live.room;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;
import org.webrtc.PeerConnection;

public final class IceConnectedFilter<T> implements Predicate<WebRtcManager.PeerConnectionEvent> {
    public static final IceConnectedFilter INSTANCE = new IceConnectedFilter();

    @Override
    public final boolean test(WebRtcManager.PeerConnectionEvent peerConnectionEvent) {
        Intrinsics.checkParameterIsNotNull(peerConnectionEvent, "it");
        // For example, a change to CONNECTED or FAILED passes, while a change to COMPLETED does
        // not.
        if (!(peerConnectionEvent instanceof WebRtcManager.PeerConnectionEvent.IceConnectionStateChanged) || ((WebRtcManager.PeerConnectionEvent.IceConnectionStateChanged) peerConnectionEvent).state == PeerConnection.IceConnectionState.COMPLETED) {
            return false;
        }
        return true;
    }
}
