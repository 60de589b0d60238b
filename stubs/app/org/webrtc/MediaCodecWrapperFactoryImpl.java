// Stand-in for the WebRTC Android SDK (org.webrtc, not served): the MediaCodec wrapper factory type.
package org.webrtc;

class MediaCodecWrapperFactoryImpl {
}
