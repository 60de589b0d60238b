// Stand-in for the WebRTC Android SDK (org.webrtc, not served): YUV plane copy done in Java instead of libyuv.
package org.webrtc;

import java.nio.ByteBuffer;

public class YuvHelper {
  public static void copyPlane(ByteBuffer src, int srcStride, ByteBuffer dst, int dstStride, int width, int height) {
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        dst.put(y * dstStride + x, src.get(y * srcStride + x));
      }
    }
  }
}
