/*
 * Picks a hardware H264 encoder from the device codec list and builds HardwareVideoEncoder
 * instances for it. Both getSupportedCodecs and createEncoder go through findCodecForType, which
 * walks MediaCodecList in order and returns the first encoder that passes isSupportedCodec: the
 * codec supports the MIME type, one of the encoder color formats is available, and the codec name
 * and device model pass the H264 filter. Only the H264 profile built by getCodecProperties(type,
 * false) is advertised and accepted, so other codec types or profiles give an empty list or null.
 */
package org.webrtc;

import androidx.annotation.Nullable;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class GaltedorH264VideoEncoderFactory implements VideoEncoderFactory {
  public static final String TAG = "HpcntH264VideoEncoderFactory";
  /**
   * Passed to HardwareVideoEncoder as the key frame interval in seconds.
   */
  public static final int KEY_FRAME_INTERVAL_SEC = 20;
  /**
   * Passed to HardwareVideoEncoder as the forced key frame interval; zero is handed on unchanged.
   */
  public static final int FORCE_KEY_FRAME_INTERVAL_MS = 0;
  /**
   * Compared against Build.MODEL by exact string match in isHardwareSupportedInCurrentSdkH264.
   */
  public static final List<String> H264_HW_EXCEPTION_MODELS =
    Arrays.asList("SAMSUNG-SGH-I337", "Nexus 7", "Nexus 4");
  public final @Nullable
  EglBase14.Context sharedContext;

  public GaltedorH264VideoEncoderFactory(EglBase.Context eglContext) {
    // Only an EglBase14 context is kept for texture input; any other context, including null,
    // leaves sharedContext null, so encoders get no shared context.
    if (eglContext instanceof EglBase14.Context) {
      sharedContext = (EglBase14.Context) eglContext;
    } else {
      Logging.w(TAG, "No shared EglBase.Context.  Encoders will not use texture mode.");
      sharedContext = null;
    }
  }

  private BitrateAdjuster createBitrateAdjuster(VideoCodecType type, String codecName) {
    // Every codec gets the same BaseBitrateAdjuster; type and codecName are not consulted.
    return new BaseBitrateAdjuster();
  }

  private MediaCodecInfo findCodecForType(VideoCodecType type) {
    for (int i = 0; i < MediaCodecList.getCodecCount(); ++i) {
      MediaCodecInfo info = null;
      try {
        // getCodecInfoAt can throw IllegalArgumentException; that entry is logged and skipped
        // instead of ending the scan.
        info = MediaCodecList.getCodecInfoAt(i);
      } catch (IllegalArgumentException e) {
        Logging.e(TAG, "Cannot retrieve encoder codec info", e);
      }

      // Decoders are skipped, and the first encoder that passes isSupportedCodec is returned, so
      // codec list order decides which one is used.
      if (info == null || !info.isEncoder()) {
        continue;
      }

      if (isSupportedCodec(info, type)) {
        return info;
      }
    }

    return null; // No support for this type.
  }

  // Returns true if the given MediaCodecInfo indicates a supported encoder for the given type.
  private boolean isSupportedCodec(MediaCodecInfo info, VideoCodecType type) {
    if (!MediaCodecUtils.codecSupportsType(info, type)) {
      return false;
    }
    // Check for a supported color format.
    if (MediaCodecUtils.selectColorFormat(
      MediaCodecUtils.ENCODER_COLOR_FORMATS, info.getCapabilitiesForType(type.mimeType()))
      == null) {
      return false;
    }
    return isHardwareSupportedInCurrentSdk(info, type);
  }

  // Returns true if hardware encoding of the given type is supported by the given codec.
  private boolean isHardwareSupportedInCurrentSdk(MediaCodecInfo info, VideoCodecType type) {
    switch (type) {
      case H264:
        return isHardwareSupportedInCurrentSdkH264(info);
      default:
        break;
    }
    return false;
  }

  private boolean isHardwareSupportedInCurrentSdkH264(MediaCodecInfo info) {
    // Models excluded from H264 hardware encoding.
    if (H264_HW_EXCEPTION_MODELS.contains(Build.MODEL)) {
      return false;
    }

    // Only Qualcomm encoders are used.
    String name = info.getName();

    if (name.startsWith("OMX.qcom.")) {
      return true;
    }

    return false;
  }

  @Override
  @Nullable
  public VideoEncoder createEncoder(VideoCodecInfo codecType) {
    // valueOf throws IllegalArgumentException if the name is not a VideoCodecType constant.
    VideoCodecType type = VideoCodecType.valueOf(codecType.name);
    if (type != VideoCodecType.H264) {
      return null;
    }
    MediaCodecInfo info = findCodecForType(type);
    if (info == null) {
      return null;
    }

    String codecName = info.getName();
    String mime = type.mimeType();
    Integer surfaceColorFormat = MediaCodecUtils.selectColorFormat(
      MediaCodecUtils.TEXTURE_COLOR_FORMATS, info.getCapabilitiesForType(mime));
    Integer yuvColorFormat = MediaCodecUtils.selectColorFormat(
      MediaCodecUtils.ENCODER_COLOR_FORMATS, info.getCapabilitiesForType(mime));

    // A request whose profile params differ from the properties advertised by getSupportedCodecs
    // is refused with null.
    if (!H264Utils.isSameH264Profile(
      codecType.params, MediaCodecUtils.getCodecProperties(type, false))) {
      return null; // Only the baseline profile is supported.
    }

    return new HardwareVideoEncoder(new MediaCodecWrapperFactoryImpl(), codecName, type,
      surfaceColorFormat, yuvColorFormat, codecType.params, KEY_FRAME_INTERVAL_SEC, FORCE_KEY_FRAME_INTERVAL_MS,
      createBitrateAdjuster(type, codecName), sharedContext);
  }

  @Override
  public VideoCodecInfo[] getSupportedCodecs() {
    ArrayList<VideoCodecInfo> supportedCodecInfos = new ArrayList<VideoCodecInfo>();
    // Only H264 (baseline profile) is supported.
    VideoCodecType type = VideoCodecType.H264;
    // At most one entry is returned, and it matches the only profile createEncoder accepts.
    if (findCodecForType(type) != null) {
      supportedCodecInfos.add(
        new VideoCodecInfo("H264", MediaCodecUtils.getCodecProperties(type, false)));
    }

    return supportedCodecInfos.toArray(new VideoCodecInfo[supportedCodecInfos.size()]);
  }
}
