// Stand-in for the WebRTC Android SDK (org.webrtc, not served): an audio track handle; no audio flows.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
  AudioTrack(String id) {
    super(id, AUDIO_TRACK_KIND);
  }
}
