// Stand-in for the WebRTC Android SDK (org.webrtc, not served): the GL texture to YUV converter type; there is no GL
// context here, so nothing is converted (see TextureBufferImpl.toI420).
package org.webrtc;

public class YuvConverter {
}
