/*
 * Provides a native-called default that returns 0 for any VideoDecoder without reading it.
 */
package app.webrtc.defaults;

import org.webrtc.CalledByNative;
import org.webrtc.VideoDecoder;

public final class VideoDecoderNativeDefaults {
  @CalledByNative
  public static long createNativeVideoDecoder(VideoDecoder decoder) {
    return 0;
  }
}
