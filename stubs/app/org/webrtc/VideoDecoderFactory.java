// Stand-in for the WebRTC Android SDK (org.webrtc, not served): makes video decoders.
package org.webrtc;

public interface VideoDecoderFactory {
  @Deprecated
  default VideoDecoder createDecoder(String codecType) {
    throw new UnsupportedOperationException("Deprecated and not implemented.");
  }

  default VideoDecoder createDecoder(VideoCodecInfo info) {
    return createDecoder(info.getName());
  }

  default VideoCodecInfo[] getSupportedCodecs() {
    return new VideoCodecInfo[0];
  }
}
