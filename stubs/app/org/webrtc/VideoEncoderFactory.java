// Stand-in for the WebRTC Android SDK (org.webrtc, not served): makes video encoders.
package org.webrtc;

public interface VideoEncoderFactory {
  VideoEncoder createEncoder(VideoCodecInfo info);

  VideoCodecInfo[] getSupportedCodecs();
}
