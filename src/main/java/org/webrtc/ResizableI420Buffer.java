package org.webrtc;

import java.nio.ByteBuffer;

@SuppressWarnings("unused")
public class ResizableI420Buffer implements VideoFrame.I420Buffer {

  public static final String TAG = "ResizableI420Buffer";

  public int width;
  public int height;
  public int strideY;
  public int strideU;
  public int strideV;

  public ByteBuffer dataY;
  public ByteBuffer dataU;
  public ByteBuffer dataV;

  public ResizableI420Buffer(int width, int height) {
    updateSizeInfo(width, height);
    int chromaHeight = (height+1) / 2;
    // For 640x480 the planes are 307200, 76800 and 76800 bytes, with strides 640, 320 and 320.
    dataY = ByteBuffer.allocateDirect(strideY * height);
    dataU = ByteBuffer.allocateDirect(strideU * chromaHeight);
    dataV = ByteBuffer.allocateDirect(strideV * chromaHeight);
  }

  public static ResizableI420Buffer allocate(int width, int height) {
    // The constructor does no size check of its own; this factory returns null for sizes below 1.
    if (width < 1 || height < 1) {
      Logging.e(TAG, "create failed due to wrong size."
        + " width: " + width + " height: " + height);
      return null;
    }
    return new ResizableI420Buffer(width, height);
  }

  private void updateSizeInfo(int width, int height) {
    this.width = width;
    this.height = height;

    this.strideY = width;
    // Rounds up for odd widths, e.g. width 641 gives chroma stride 321.
    this.strideU = (width + 1) / 2;
    this.strideV = strideU;
  }

  @Override
  public VideoFrame.Buffer cropAndScale(
    int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth, int scaleHeight) {
    // The result is a new buffer the caller must release; this buffer is not changed.
    JavaI420Buffer i420Buffer = JavaI420Buffer.allocate(scaleWidth, scaleHeight);
    JavaI420Buffer.nativeCropAndScaleI420(dataY, strideY, dataU, strideU, dataV, strideV,
      cropX, cropY, cropWidth, cropHeight, i420Buffer.getDataY(), i420Buffer.getStrideY(),
      i420Buffer.getDataU(), i420Buffer.getStrideU(), i420Buffer.getDataV(), i420Buffer.getStrideV(),
      scaleWidth, scaleHeight);
    return i420Buffer;
  }

  @Override
  public ByteBuffer getDataU() {
    // A duplicate shares the bytes but has its own position and limit, so callers cannot move this
    // buffer's positions.
    return dataU.duplicate();
  }

  @Override
  public ByteBuffer getDataV() {
    return dataV.duplicate();
  }

  @Override
  public ByteBuffer getDataY() {
    return dataY.duplicate();
  }

  @Override
  public int getHeight() {
    return height;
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
  public int getStrideY() {
    return strideY;
  }

  @Override
  public int getWidth() {
    return width;
  }

  public boolean resize(int width, int height) {
    if (width < 1 || height < 1) {
      Logging.e(TAG, "resize failed due to wrong size."
        + " width: " + width + " height: " + height);
      return false;
    }
    int capacity = dataY.capacity();
    // The check compares against the Y and chroma plane capacities from construction; the planes
    // are never reallocated.
    if (capacity < width * height
        || dataU.capacity() < ((width + 1) / 2) * ((height + 1) / 2)) {
      Logging.d(TAG, "resize failed due to capacity."
        + " current: " + dataY.capacity()
        + " required: " + (width * height));
      return false;
    }
    // Only width, height and strides change; the plane bytes are left as they are, and strideY
    // follows the new width.
    updateSizeInfo(width, height);
    return true;
  }

  // since refcnt is not necessary for ResizableBuffer.
  @Override
  public void retain() { }

  @Override
  public void release() { }

  @Override
  public VideoFrame.I420Buffer toI420() {
    // Returns itself without a retain, in line with the no-op reference counting.
    return this;
  }
}
