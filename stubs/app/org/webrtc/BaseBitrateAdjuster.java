// Stand-in for the WebRTC Android SDK (org.webrtc, not served): the plain bitrate adjuster.
package org.webrtc;

class BaseBitrateAdjuster implements BitrateAdjuster {
}
