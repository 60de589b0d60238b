// Stand-in for the WebRTC Android SDK (org.webrtc, not served): H264 profile comparison by the profile part of profile-level-id.
package org.webrtc;

import java.util.Map;

class H264Utils {
  static boolean isSameH264Profile(Map<String, String> params1, Map<String, String> params2) {
    return profile(params1).equals(profile(params2));
  }

  private static String profile(Map<String, String> params) {
    String id = params.get("profile-level-id");
    return id == null || id.length() < 4 ? "42e0" : id.substring(0, 4).toLowerCase();
  }
}
