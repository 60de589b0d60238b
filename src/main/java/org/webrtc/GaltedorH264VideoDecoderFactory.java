package org.webrtc;

import androidx.annotation.Nullable;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import java.util.ArrayList;

/** Factory for hardware H264 decoders. */
public class GaltedorH264VideoDecoderFactory implements VideoDecoderFactory {
  public static final String TAG = "HpcntH264VideoDecoderFactory";
  public final EglBase.Context sharedContext;

  public GaltedorH264VideoDecoderFactory(EglBase.Context sharedContext) {
    this.sharedContext = sharedContext;
  }

  /**
   * Returns the first decoder in MediaCodecList order that passes isSupportedCodec, or null.
   * Entries whose info lookup throws are logged and skipped, not treated as fatal.
   */
  private MediaCodecInfo findCodecForType(VideoCodecType type) {
    for (int i = 0; i < MediaCodecList.getCodecCount(); ++i) {
      MediaCodecInfo info = null;
      try {
        info = MediaCodecList.getCodecInfoAt(i);
      } catch (IllegalArgumentException e) {
        Logging.e(TAG, "Cannot retrieve decoder codec info", e);
      }
      if (info == null || info.isEncoder()) {
        continue;
      }

      if (isSupportedCodec(info, type)) {
        return info;
      }
    }
    return null; // No support for this type.
  }

  // Returns true if the given MediaCodecInfo indicates a supported decoder for the given type.
  private boolean isSupportedCodec(MediaCodecInfo info, VideoCodecType type) {
    String name = info.getName();
    if (!MediaCodecUtils.codecSupportsType(info, type)) {
      return false;
    }
    // Check for a supported color format.
    if (MediaCodecUtils.selectColorFormat(
      MediaCodecUtils.DECODER_COLOR_FORMATS, info.getCapabilitiesForType(type.mimeType()))
      == null) {
      return false;
    }
    return isHardwareSupportedInCurrentSdk(info, type);
  }

  // Returns true if hardware decoding of the given type is supported by the given codec.
  private boolean isHardwareSupportedInCurrentSdk(MediaCodecInfo info, VideoCodecType type) {
    switch (type) {
      case H264:
        return isHardwareSupportedInCurrentSdkH264(info);
      default:
        break;
    }
    return false;
  }

  /**
   * Every H264 decoder that passed the type and color-format checks is accepted; there is no
   * vendor or model filter here.
   */
  private boolean isHardwareSupportedInCurrentSdkH264(MediaCodecInfo info) {
    return true;
  }

  /**
   * Only decides whether a high-profile entry is advertised in getSupportedCodecs; createDecoder
   * does not consult it.
   */
  private boolean isH264HighProfileSupported(MediaCodecInfo info) {
    String name = info.getName();

    if (name.startsWith("OMX.qcom.")) {
      return true;
    }
    // High Profile on Exynos is used from API 23.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && name.startsWith("OMX.Exynos.");
  }

  @Override
  @Nullable
  public VideoDecoder createDecoder(VideoCodecInfo codecType) {
    // valueOf throws IllegalArgumentException for a name that is not a VideoCodecType constant;
    // any type other than H264 yields null.
    VideoCodecType type = VideoCodecType.valueOf(codecType.getName());
    if (type != VideoCodecType.H264) {
      return null;
    }

    MediaCodecInfo info = findCodecForType(type);

    if (info == null) {
      return null; // No support for this codec type.
    }

    MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(type.mimeType());
    // The color format is selected again from the same capabilities, so it is non-null because
    // isSupportedCodec already required a match.
    return new AndroidVideoDecoder(new MediaCodecWrapperFactoryImpl(), info.getName(), type,
      MediaCodecUtils.selectColorFormat(MediaCodecUtils.DECODER_COLOR_FORMATS, capabilities),
      sharedContext);
  }

  @Override
  public VideoCodecInfo[] getSupportedCodecs() {
    ArrayList<VideoCodecInfo> supportedCodecList = new ArrayList<VideoCodecInfo>();
    // Generate a list of supported codecs in order of preference:
    VideoCodecType type = VideoCodecType.H264;
    MediaCodecInfo info = findCodecForType(type);
    if (info != null) {
      // First add a high profile version, if supported.
      if (isH264HighProfileSupported(info)) {
        supportedCodecList.add(
          new VideoCodecInfo("H264", MediaCodecUtils.getCodecProperties(type, true)));
      }
      supportedCodecList.add(
        new VideoCodecInfo("H264", MediaCodecUtils.getCodecProperties(type, false)));
    }
    // Empty array when no decoder qualifies.
    return supportedCodecList.toArray(new VideoCodecInfo[supportedCodecList.size()]);
  }
}
