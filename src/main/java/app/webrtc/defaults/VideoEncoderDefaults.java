/*
 * Provides native-called defaults for a VideoEncoder: createNativeVideoEncoder returns 0 and
 * isHardwareEncoder reports true, and neither reads the encoder.
 */
package app.webrtc.defaults;

import org.webrtc.CalledByNative;
import org.webrtc.VideoEncoder;

public final class VideoEncoderDefaults {
  @CalledByNative
  public static long createNativeVideoEncoder(VideoEncoder encoder) {
    return 0;
  }

  @CalledByNative
  public static boolean isHardwareEncoder(VideoEncoder encoder) {
    return true;
  }
}
