// Stand-in for the WebRTC Android SDK (org.webrtc, not served): receiver of video frames.
package org.webrtc;

public interface VideoSink {
  void onFrame(VideoFrame frame);
}
