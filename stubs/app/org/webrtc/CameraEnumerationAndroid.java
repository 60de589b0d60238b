// Stand-in for the WebRTC Android SDK (org.webrtc, not served): camera capture formats and size choice.
package org.webrtc;

import android.graphics.ImageFormat;
import java.util.List;

public class CameraEnumerationAndroid {
  public static class CaptureFormat {
    public static class FramerateRange {
      public int min;
      public int max;

      public FramerateRange(int min, int max) {
        this.min = min;
        this.max = max;
      }
    }

    public final int width;
    public final int height;
    public final FramerateRange framerate;
    public final int imageFormat = ImageFormat.NV21;

    public CaptureFormat(int width, int height, FramerateRange framerate) {
      this.width = width;
      this.height = height;
      this.framerate = framerate;
    }

    public int frameSize() {
      return width * height * ImageFormat.getBitsPerPixel(imageFormat) / 8;
    }
  }

  /** The supported size whose width and height differ least, summed, from the request. */
  public static Size getClosestSupportedSize(List<Size> supportedSizes, int requestedWidth, int requestedHeight) {
    Size closest = null;
    for (Size size : supportedSizes) {
      if (closest == null || Math.abs(requestedWidth - size.width) + Math.abs(requestedHeight - size.height)
          < Math.abs(requestedWidth - closest.width) + Math.abs(requestedHeight - closest.height)) {
        closest = size;
      }
    }
    return closest;
  }
}
