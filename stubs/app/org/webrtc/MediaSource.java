// Stand-in for the WebRTC Android SDK (org.webrtc, not served): a media source handle.
package org.webrtc;

public class MediaSource {
  private volatile boolean disposed;

  public void dispose() {
    checkMediaSourceExists();
    disposed = true;
  }

  void checkMediaSourceExists() {
    if (disposed) {
      throw new IllegalStateException("MediaSource has been disposed.");
    }
  }
}
