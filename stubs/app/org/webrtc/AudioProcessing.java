// Stand-in for the WebRTC Android SDK (org.webrtc, not served): the vendor fork's switch that bypasses audio processing; no native engine here.
package org.webrtc;

public class AudioProcessing {
  private static volatile boolean bypass;

  public static void setAudioProcessingBypass(boolean enabled) {
    bypass = enabled;
  }
}
