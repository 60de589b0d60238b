// Stand-in for the WebRTC Android SDK (org.webrtc, not served): a video source whose capturer observer takes frames and drops them (no encoder here).
package org.webrtc;

public class VideoSource extends MediaSource {
  private final CapturerObserver capturerObserver = new CapturerObserver() {
    @Override
    public void onCapturerStarted(boolean success) {}

    @Override
    public void onCapturerStopped() {}

    @Override
    public void onFrameCaptured(VideoFrame frame) {}
  };

  public void adaptOutputFormat(int width, int height, int fps) {
    // Frames are dropped anyway, so there is nothing to scale.
    checkMediaSourceExists();
  }

  public CapturerObserver getCapturerObserver() {
    return capturerObserver;
  }
}
