// Stand-in for the WebRTC Android SDK (org.webrtc, not served): a media track handle; it holds its id, kind and enabled flag, no media flows.
package org.webrtc;

public class MediaStreamTrack {
  public static final String AUDIO_TRACK_KIND = "audio";
  public static final String VIDEO_TRACK_KIND = "video";

  private final String id;
  private final String kind;
  private volatile boolean enabled = true;
  private volatile boolean disposed;

  MediaStreamTrack(String id, String kind) {
    this.id = id;
    this.kind = kind;
  }

  public String id() {
    checkTrackExists();
    return id;
  }

  public String kind() {
    checkTrackExists();
    return kind;
  }

  public boolean enabled() {
    checkTrackExists();
    return enabled;
  }

  public boolean setEnabled(boolean enable) {
    checkTrackExists();
    enabled = enable;
    return true;
  }

  public void dispose() {
    checkTrackExists();
    disposed = true;
  }

  private void checkTrackExists() {
    if (disposed) {
      throw new IllegalStateException("MediaStreamTrack has been disposed.");
    }
  }
}
