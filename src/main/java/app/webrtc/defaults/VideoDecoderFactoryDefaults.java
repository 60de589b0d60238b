/*
 * Provides decoder-factory defaults called from native code. The VideoCodecInfo overload forwards
 * to the instance's own createDecoder(String), the String overload here throws, and
 * getSupportedCodecs reports no codecs.
 */
package app.webrtc.defaults;

import org.webrtc.CalledByNative;
import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoDecoder;
import org.webrtc.VideoDecoderFactory;

public final class VideoDecoderFactoryDefaults {
  @Deprecated
  public static VideoDecoder createDecoder(VideoDecoderFactory instance, String codecType) {
    throw new UnsupportedOperationException("Deprecated and not implemented.");
  }

  @CalledByNative
  public static VideoDecoder createDecoder(
      VideoDecoderFactory instance, VideoCodecInfo videoCodecInfo) {
    // Only the codec name is passed on, so any other field of videoCodecInfo does not affect which
    // decoder is created.
    return instance.createDecoder(videoCodecInfo.getName());
  }

  @CalledByNative
  public static VideoCodecInfo[] getSupportedCodecs(VideoDecoderFactory instance) {
    // An empty array, not null, so callers can iterate it safely with zero entries.
    return new VideoCodecInfo[0];
  }
}
