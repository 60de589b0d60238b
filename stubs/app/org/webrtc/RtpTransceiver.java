// Stand-in for the WebRTC Android SDK (org.webrtc, not served): an RTP transceiver handle (a type in observer callbacks).
package org.webrtc;

public class RtpTransceiver {
}
