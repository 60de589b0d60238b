// Stand-in for the WebRTC Android SDK (org.webrtc, not served): callbacks of SDP operations.
package org.webrtc;

public interface SdpObserver {
  void onCreateSuccess(SessionDescription sdp);

  void onSetSuccess();

  void onCreateFailure(String error);

  void onSetFailure(String error);
}
