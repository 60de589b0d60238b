// Stand-in for the WebRTC Android SDK (org.webrtc, not served): an I420 buffer over Java byte buffers; crop and scale
// are done in Java (nearest neighbour) instead of libyuv.
package org.webrtc;

import java.nio.ByteBuffer;

public class JavaI420Buffer implements VideoFrame.I420Buffer {
  private final int width;
  private final int height;
  private final ByteBuffer dataY;
  private final ByteBuffer dataU;
  private final ByteBuffer dataV;
  private final int strideY;
  private final int strideU;
  private final int strideV;
  private final CheckableRefCounted refCounted;

  public JavaI420Buffer(int width, int height, ByteBuffer dataY, int strideY, ByteBuffer dataU, int strideU,
      ByteBuffer dataV, int strideV, Runnable releaseCallback) {
    this(width, height, dataY, strideY, dataU, strideU, dataV, strideV, new CheckableRefCounted(releaseCallback));
  }

  public JavaI420Buffer(int width, int height, ByteBuffer dataY, int strideY, ByteBuffer dataU, int strideU,
      ByteBuffer dataV, int strideV, CheckableRefCounted refCounted) {
    this.width = width;
    this.height = height;
    this.dataY = dataY;
    this.dataU = dataU;
    this.dataV = dataV;
    this.strideY = strideY;
    this.strideU = strideU;
    this.strideV = strideV;
    this.refCounted = refCounted;
  }

  /**
   * Unlike the WebRTC library, which takes all three planes from one allocated buffer, this stub
   * allocates three separate direct buffers and passes no release callback.
   */
  public static JavaI420Buffer allocate(int width, int height) {
    int chromaHeight = (height + 1) / 2;
    int strideUV = (width + 1) / 2;
    ByteBuffer y = ByteBuffer.allocateDirect(width * height);
    ByteBuffer u = ByteBuffer.allocateDirect(strideUV * chromaHeight);
    ByteBuffer v = ByteBuffer.allocateDirect(strideUV * chromaHeight);
    return new JavaI420Buffer(width, height, y, width, u, strideUV, v, strideUV, (Runnable) null);
  }

  @Override
  public int getWidth() {
    return width;
  }

  @Override
  public int getHeight() {
    return height;
  }

  @Override
  public ByteBuffer getDataY() {
    return dataY.slice();
  }

  @Override
  public ByteBuffer getDataU() {
    return dataU.slice();
  }

  @Override
  public ByteBuffer getDataV() {
    return dataV.slice();
  }

  @Override
  public int getStrideY() {
    return strideY;
  }

  @Override
  public int getStrideU() {
    return strideU;
  }

  @Override
  public int getStrideV() {
    return strideV;
  }

  @Override
  public VideoFrame.I420Buffer toI420() {
    retain();
    return this;
  }

  @Override
  public void retain() {
    refCounted.retain();
  }

  @Override
  public void release() {
    refCounted.release();
  }

  public boolean hasOneRef() {
    return refCounted.hasOneRef();
  }

  @Override
  public VideoFrame.Buffer cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth,
      int scaleHeight) {
    // This stub always allocates a new buffer and copies into it, even when the crop size equals
    // the scale size; in that case the library instead wraps the cropped planes of this buffer and
    // retains it.
    JavaI420Buffer newBuffer = allocate(scaleWidth, scaleHeight);
    nativeCropAndScaleI420(dataY, strideY, dataU, strideU, dataV, strideV, cropX, cropY, cropWidth, cropHeight,
        newBuffer.getDataY(), newBuffer.getStrideY(), newBuffer.getDataU(), newBuffer.getStrideU(),
        newBuffer.getDataV(), newBuffer.getStrideV(), scaleWidth, scaleHeight);
    return newBuffer;
  }

  static void nativeCropAndScaleI420(ByteBuffer srcY, int srcStrideY, ByteBuffer srcU, int srcStrideU,
      ByteBuffer srcV, int srcStrideV, int cropX, int cropY, int cropWidth, int cropHeight, ByteBuffer dstY,
      int dstStrideY, ByteBuffer dstU, int dstStrideU, ByteBuffer dstV, int dstStrideV, int scaleWidth,
      int scaleHeight) {
    scalePlane(srcY, srcStrideY, cropX, cropY, cropWidth, cropHeight, dstY, dstStrideY, scaleWidth, scaleHeight);
    int chromaWidth = (scaleWidth + 1) / 2;
    int chromaHeight = (scaleHeight + 1) / 2;
    scalePlane(srcU, srcStrideU, cropX / 2, cropY / 2, (cropWidth + 1) / 2, (cropHeight + 1) / 2, dstU,
        dstStrideU, chromaWidth, chromaHeight);
    scalePlane(srcV, srcStrideV, cropX / 2, cropY / 2, (cropWidth + 1) / 2, (cropHeight + 1) / 2, dstV,
        dstStrideV, chromaWidth, chromaHeight);
  }

  private static void scalePlane(ByteBuffer src, int srcStride, int x0, int y0, int width, int height,
      ByteBuffer dst, int dstStride, int dstWidth, int dstHeight) {
    for (int y = 0; y < dstHeight; y++) {
      int srcRow = (y0 + y * height / dstHeight) * srcStride;
      for (int x = 0; x < dstWidth; x++) {
        dst.put(y * dstStride + x, src.get(srcRow + x0 + x * width / dstWidth));
      }
    }
  }
}
