// Stand-in for the WebRTC Android SDK (org.webrtc, not served): the bitrate adjuster type.
package org.webrtc;

interface BitrateAdjuster {
}
