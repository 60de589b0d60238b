// Stand-in for the WebRTC Android SDK (org.webrtc, not served): an RTP receiver handle (a type in observer callbacks).
package org.webrtc;

public class RtpReceiver {
}
