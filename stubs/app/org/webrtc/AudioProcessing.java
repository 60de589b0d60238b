// Stand-in for the WebRTC Android SDK (org.webrtc, not served): the vendor fork's switch that bypasses
// audio processing; no audio is processed here, so there is nothing to switch.
package org.webrtc;

public class AudioProcessing {
  public static void setAudioProcessingBypass(boolean enabled) {}
}
