// Stand-in for the WebRTC Android SDK (org.webrtc, not served): the video decoder type (no decoding runs here).
package org.webrtc;

public interface VideoDecoder {
}
