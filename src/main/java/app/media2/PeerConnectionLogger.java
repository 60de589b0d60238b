/*
 * Acts as a PeerConnection.Observer in which every callback does nothing. Only onIceCandidate and
 * onIceGatheringChange check their argument, and those throw through the Kotlin check when it is
 * null.
 */
package app.media2;

import kotlin.jvm.internal.Intrinsics;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;

import timber.log.Timber;

public class PeerConnectionLogger implements PeerConnection.Observer {
@Override public void onDataChannel(DataChannel channel) {
}

@Override public void onRenegotiationNeeded() {

}

/**
 * A null candidate makes the Kotlin check throw; any other candidate is ignored.
 */
@Override public void onIceCandidate(IceCandidate candidate) {
    Intrinsics.checkNotNullParameter(candidate, "candidate");
}

@Override public void onIceCandidatesRemoved(IceCandidate[] candidates) {

}

@Override public void onIceConnectionReceivingChange(boolean receiving) {

}

/**
 * A null state throws here; any other state is ignored.
 */
@Override public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
    Intrinsics.checkNotNullParameter(newState, "newState");

}

@Override public void onSignalingChange(PeerConnection.SignalingState state) {

}

@Override public void onAddTrack(RtpReceiver receiver, MediaStream[] streams) {
}

@Override public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
}

@Override public void onAddStream(MediaStream stream) {
}

@Override public void onRemoveStream(MediaStream stream) {

}
}
