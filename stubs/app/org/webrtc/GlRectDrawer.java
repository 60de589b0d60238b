// Stand-in for the WebRTC Android SDK (org.webrtc, not served): the YUV texture drawer; with no EGL surface here it
// is never reached, and it draws nothing.
package org.webrtc;

public class GlRectDrawer {
  public void drawYuv(int[] yuvTextures, float[] texMatrix, int frameWidth, int frameHeight, int viewportX,
      int viewportY, int viewportWidth, int viewportHeight) {}

  public void release() {}
}
