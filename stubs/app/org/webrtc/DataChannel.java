// Stand-in for the WebRTC Android SDK (org.webrtc, not served): a data channel handle; the stand-in peer connection opens none.
package org.webrtc;

public class DataChannel {
}
