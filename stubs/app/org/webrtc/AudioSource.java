// Stand-in for the WebRTC Android SDK (org.webrtc, not served): an audio source handle; no audio is captured.
package org.webrtc;

public class AudioSource extends MediaSource {
}
