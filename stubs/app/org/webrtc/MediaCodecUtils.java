// Stand-in for the WebRTC Android SDK (org.webrtc, not served): MediaCodec capability helpers (plain Java over android.media).
package org.webrtc;

import android.media.MediaCodecInfo;
import java.util.HashMap;
import java.util.Map;

class MediaCodecUtils {
  static final int COLOR_QCOM_FORMATYUV420PackedSemiPlanar32m = 0x7FA30C04;

  static final int[] DECODER_COLOR_FORMATS = new int[] {
      MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar,
      MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar,
      MediaCodecInfo.CodecCapabilities.COLOR_QCOM_FormatYUV420SemiPlanar,
      COLOR_QCOM_FORMATYUV420PackedSemiPlanar32m};

  static final int[] ENCODER_COLOR_FORMATS = {
      MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar,
      MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar,
      MediaCodecInfo.CodecCapabilities.COLOR_QCOM_FormatYUV420SemiPlanar,
      COLOR_QCOM_FORMATYUV420PackedSemiPlanar32m};

  static final int[] TEXTURE_COLOR_FORMATS = new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface};

  static Integer selectColorFormat(int[] supportedColorFormats, MediaCodecInfo.CodecCapabilities capabilities) {
    for (int supportedColorFormat : supportedColorFormats) {
      for (int codecColorFormat : capabilities.colorFormats) {
        if (codecColorFormat == supportedColorFormat) {
          return codecColorFormat;
        }
      }
    }
    return null;
  }

  static boolean codecSupportsType(MediaCodecInfo info, VideoCodecType type) {
    for (String mimeType : info.getSupportedTypes()) {
      if (type.mimeType().equals(mimeType)) {
        return true;
      }
    }
    return false;
  }

  /**
   * The type is ignored, so every codec gets these H.264 parameters; the SDK gives VP8 and VP9 an
   * empty map and only H.264 these profile settings.
   */
  static Map<String, String> getCodecProperties(VideoCodecType type, boolean highProfile) {
    Map<String, String> properties = new HashMap<>();
    properties.put("level-asymmetry-allowed", "1");
    properties.put("packetization-mode", "1");
    properties.put("profile-level-id", highProfile ? "640c1f" : "42e01f");
    return properties;
  }
}
