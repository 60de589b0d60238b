// Stand-in for the WebRTC Android SDK (org.webrtc, not served): a codec name and its SDP parameters.
package org.webrtc;

import java.util.Map;

public class VideoCodecInfo {
  public final String name;
  public final Map<String, String> params;

  public VideoCodecInfo(String name, Map<String, String> params) {
    this.name = name;
    this.params = params;
  }

  public String getName() {
    return name;
  }
}
