// Stand-in for the WebRTC Android SDK (org.webrtc, not served): the software encoders live in the native library, so none are offered here.
package org.webrtc;

public class SoftwareVideoEncoderFactory implements VideoEncoderFactory {
  @Override
  public VideoEncoder createEncoder(VideoCodecInfo info) {
    return null;
  }

  @Override
  public VideoCodecInfo[] getSupportedCodecs() {
    return new VideoCodecInfo[0];
  }
}
