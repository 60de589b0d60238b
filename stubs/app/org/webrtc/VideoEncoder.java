// Stand-in for the WebRTC Android SDK (org.webrtc, not served): the video encoder type (no encoding runs here).
package org.webrtc;

public interface VideoEncoder {
}
