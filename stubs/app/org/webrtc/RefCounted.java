// Stand-in for the WebRTC Android SDK (org.webrtc, not served): retain/release contract.
package org.webrtc;

public interface RefCounted {
  void retain();

  void release();
}
