// Stand-in for the WebRTC Android SDK (org.webrtc, not served): a MediaCodec decoder that is only ever made, never started here.
package org.webrtc;

class AndroidVideoDecoder implements VideoDecoder {
  AndroidVideoDecoder(MediaCodecWrapperFactoryImpl mediaCodecWrapperFactory, String codecName,
      VideoCodecType codecType, int colorFormat, EglBase.Context sharedContext) {}
}
