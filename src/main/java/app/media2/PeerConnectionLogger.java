package app.media2;

import j2.y.d.i;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;

import w3.a.a;

/**
 * Callbacks only fetch the logger and change no state.
 */
public class PeerConnectionLogger implements PeerConnection.Observer {
@Override public void onDataChannel(DataChannel channel) {
    a.a logger = a.c;
}

@Override public void onRenegotiationNeeded() {
    a.a logger = a.c;

}

/**
 * A null candidate never returns normally; most other callbacks here accept null.
 */
@Override public void onIceCandidate(IceCandidate candidate) {
    if (candidate == null) {
        i.j("candidate");
        throw null;
    }
    a.a logger = a.c;
}

@Override public void onIceCandidatesRemoved(IceCandidate[] candidates) {
    a.a logger = a.c;

}

@Override public void onIceConnectionReceivingChange(boolean receiving) {
    a.a logger = a.c;

}

/**
 * A null state never returns normally.
 */
@Override public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
    if (newState == null) {
        i.j("newState");
        throw null;
    }
    a.a logger = a.c;

}

@Override public void onSignalingChange(PeerConnection.SignalingState state) {
    a.a logger = a.c;

}

@Override public void onAddTrack(RtpReceiver receiver, MediaStream[] streams) {
    a.a logger = a.c;
}

@Override public void onRemoveStream(MediaStream stream) {
    a.a logger = a.c;

}
}
