package app.media2;

import kotlin.jvm.internal.Intrinsics;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;

import timber.log.Timber;

/**
 * Callbacks only fetch the logger and change no state.
 */
public class PeerConnectionLogger implements PeerConnection.Observer {
@Override public void onDataChannel(DataChannel channel) {
    Timber.a logger = Timber.c;
}

@Override public void onRenegotiationNeeded() {
    Timber.a logger = Timber.c;

}

/**
 * A null candidate never returns normally; most other callbacks here accept null.
 */
@Override public void onIceCandidate(IceCandidate candidate) {
    if (candidate == null) {
        Intrinsics.j("candidate");
        throw null;
    }
    Timber.a logger = Timber.c;
}

@Override public void onIceCandidatesRemoved(IceCandidate[] candidates) {
    Timber.a logger = Timber.c;

}

@Override public void onIceConnectionReceivingChange(boolean receiving) {
    Timber.a logger = Timber.c;

}

/**
 * A null state never returns normally.
 */
@Override public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
    if (newState == null) {
        Intrinsics.j("newState");
        throw null;
    }
    Timber.a logger = Timber.c;

}

@Override public void onSignalingChange(PeerConnection.SignalingState state) {
    Timber.a logger = Timber.c;

}

@Override public void onAddTrack(RtpReceiver receiver, MediaStream[] streams) {
    Timber.a logger = Timber.c;
}

@Override public void onRemoveStream(MediaStream stream) {
    Timber.a logger = Timber.c;

}
}
