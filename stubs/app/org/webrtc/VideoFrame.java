// Stand-in for the WebRTC Android SDK (org.webrtc, not served): a video frame and its buffer types.
package org.webrtc;

import android.graphics.Matrix;
import java.nio.ByteBuffer;

public class VideoFrame implements RefCounted {
  public interface Buffer extends RefCounted {
    int getWidth();

    int getHeight();

    I420Buffer toI420();

    Buffer cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth, int scaleHeight);
  }

  public interface I420Buffer extends Buffer {
    ByteBuffer getDataY();

    ByteBuffer getDataU();

    ByteBuffer getDataV();

    int getStrideY();

    int getStrideU();

    int getStrideV();
  }

  public interface TextureBuffer extends Buffer {
    /**
     * The SDK's Type also carries a GL texture target through getGlTarget, and this enum has no
     * such member.
     */
    enum Type { OES, RGB }

    Type getType();

    int getTextureId();

    Matrix getTransformMatrix();
  }

  private final Buffer buffer;
  private final int rotation;
  private final long timestampNs;

  public VideoFrame(Buffer buffer, int rotation, long timestampNs) {
    if (buffer == null) {
      throw new IllegalArgumentException("buffer not allowed to be null");
    }
    if (rotation % 90 != 0) {
      throw new IllegalArgumentException("rotation must be a multiple of 90");
    }
    this.buffer = buffer;
    this.rotation = rotation;
    this.timestampNs = timestampNs;
  }

  public Buffer getBuffer() {
    return buffer;
  }

  public int getRotation() {
    return rotation;
  }

  public long getTimestampNs() {
    return timestampNs;
  }

  public int getRotatedWidth() {
    return rotation % 180 == 0 ? buffer.getWidth() : buffer.getHeight();
  }

  public int getRotatedHeight() {
    return rotation % 180 == 0 ? buffer.getHeight() : buffer.getWidth();
  }

  @Override
  public void retain() {
    buffer.retain();
  }

  @Override
  public void release() {
    buffer.release();
  }
}
