// Stand-in for the WebRTC Android SDK (org.webrtc, not served): a width/height pair.
package org.webrtc;

public class Size {
  public int width;
  public int height;

  public Size(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
