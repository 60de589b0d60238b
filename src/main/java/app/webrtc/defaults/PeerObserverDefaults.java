/*
 * Supplies empty default bodies, callable from native code, for two PeerConnection.Observer
 * callbacks: connection state change and new track. Each takes the observer as an explicit first
 * argument and does nothing with it.
 */
package app.webrtc.defaults;

import org.webrtc.CalledByNative;
import org.webrtc.PeerConnection;
import org.webrtc.RtpTransceiver;

public final class PeerObserverDefaults {
  @CalledByNative("Observer")
  public static void onConnectionChange(
      PeerConnection.Observer instance, PeerConnection.PeerConnectionState newState) {}

  @CalledByNative("Observer")
  public static void onTrack(PeerConnection.Observer instance, RtpTransceiver transceiver) {}
}
