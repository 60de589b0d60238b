// Stand-in for the WebRTC Android SDK (org.webrtc, not served): the software decoders live in the native library, so none are offered here.
package org.webrtc;

public class SoftwareVideoDecoderFactory implements VideoDecoderFactory {
  @Override
  public VideoDecoder createDecoder(VideoCodecInfo info) {
    return null;
  }
}
