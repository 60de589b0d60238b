// Stand-in for the WebRTC Android SDK (org.webrtc, not served): an NV21 camera frame; conversion to I420 is done in Java.
package org.webrtc;

import java.nio.ByteBuffer;

public class NV21Buffer implements VideoFrame.Buffer {
  private final byte[] data;
  private final int width;
  private final int height;
  private final CheckableRefCounted refCounted;

  public NV21Buffer(byte[] data, int width, int height, Runnable releaseCallback) {
    this.data = data;
    this.width = width;
    this.height = height;
    this.refCounted = new CheckableRefCounted(releaseCallback);
  }

  public byte[] getData() {
    return data;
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
  public VideoFrame.I420Buffer toI420() {
    JavaI420Buffer i420 = JavaI420Buffer.allocate(width, height);
    ByteBuffer y = i420.getDataY();
    ByteBuffer u = i420.getDataU();
    ByteBuffer v = i420.getDataV();
    for (int row = 0; row < height; row++) {
      for (int col = 0; col < width; col++) {
        y.put(row * i420.getStrideY() + col, data[row * width + col]);
      }
    }
    int chromaWidth = (width + 1) / 2;
    for (int row = 0; row < (height + 1) / 2; row++) {
      for (int col = 0; col < chromaWidth; col++) {
        int vu = width * height + row * width + col * 2;
        v.put(row * i420.getStrideV() + col, data[vu]);
        u.put(row * i420.getStrideU() + col, data[vu + 1]);
      }
    }
    return i420;
  }

  @Override
  public VideoFrame.Buffer cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth,
      int scaleHeight) {
    // Converts the whole frame and then crops the I420 copy, where the SDK crops and scales
    // straight from the NV21 bytes into a new buffer of the scaled size.
    VideoFrame.I420Buffer i420 = toI420();
    VideoFrame.Buffer result = i420.cropAndScale(cropX, cropY, cropWidth, cropHeight, scaleWidth, scaleHeight);
    i420.release();
    return result;
  }

  @Override
  public void retain() {
    refCounted.retain();
  }

  @Override
  public void release() {
    refCounted.release();
  }
}
