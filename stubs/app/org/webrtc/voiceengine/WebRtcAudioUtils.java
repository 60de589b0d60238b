// Stand-in for the WebRTC Android SDK (org.webrtc, not served): audio capability queries through the platform's audio effects.
package org.webrtc.voiceengine;

import android.media.audiofx.AcousticEchoCanceler;

public final class WebRtcAudioUtils {
  public static boolean isAcousticEchoCancelerSupported() {
    return AcousticEchoCanceler.isAvailable();
  }
}
