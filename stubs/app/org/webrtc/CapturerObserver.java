// Stand-in for the WebRTC Android SDK (org.webrtc, not served): receiver of captured frames.
package org.webrtc;

public interface CapturerObserver {
  void onCapturerStarted(boolean success);

  void onCapturerStopped();

  void onFrameCaptured(VideoFrame frame);
}
