// Stand-in for the WebRTC Android SDK (org.webrtc, not served): video codec types and their MIME types.
package org.webrtc;

enum VideoCodecType {
  H264("video/avc");

  private final String mimeType;

  VideoCodecType(String mimeType) {
    this.mimeType = mimeType;
  }

  String mimeType() {
    return mimeType;
  }
}
