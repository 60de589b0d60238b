// Stand-in for the WebRTC Android SDK (org.webrtc, not served): a MediaCodec encoder that is only ever made, never started here.
package org.webrtc;

import java.util.Map;

class HardwareVideoEncoder implements VideoEncoder {
  HardwareVideoEncoder(MediaCodecWrapperFactoryImpl mediaCodecWrapperFactory, String codecName,
      VideoCodecType codecType, Integer surfaceColorFormat, Integer yuvColorFormat, Map<String, String> params,
      int keyFrameIntervalSec, int forceKeyFrameIntervalMs, BitrateAdjuster bitrateAdjuster,
      EglBase14.Context sharedContext) {}
}
