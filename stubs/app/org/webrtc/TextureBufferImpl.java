// Stand-in for the WebRTC Android SDK (org.webrtc, not served): a GL texture frame buffer (the vendor fork's shape, with
// its fields open to the package). Reading a texture back needs a GL context, which the stand-in does not
// have, so toI420 gives null.
package org.webrtc;

import android.graphics.Matrix;
import android.os.Handler;

/**
 * Holds a texture frame's sizes, texture id and transform matrix. Crops and transforms give new
 * buffers that share the texture id, retain this buffer and release it when they themselves are
 * released. The crop is composed into the matrix with its y offset counted from the bottom: a
 * 20-row crop at row 0 of a 100-row frame starts at 0.8.
 */
public class TextureBufferImpl implements VideoFrame.TextureBuffer {
  final int unscaledWidth;
  final int unscaledHeight;
  final int width;
  final int height;
  final Type type;
  final int id;
  final Matrix transformMatrix;
  final Handler toI420Handler;
  final YuvConverter yuvConverter;
  private final CheckableRefCounted refCounted;

  public TextureBufferImpl(int width, int height, Type type, int id, Matrix transformMatrix,
      Handler toI420Handler, YuvConverter yuvConverter, Runnable releaseCallback) {
    this(width, height, width, height, type, id, transformMatrix, toI420Handler, yuvConverter, releaseCallback);
  }

  public TextureBufferImpl(int unscaledWidth, int unscaledHeight, int width, int height, Type type, int id,
      Matrix transformMatrix, Handler toI420Handler, YuvConverter yuvConverter, Runnable releaseCallback) {
    this.unscaledWidth = unscaledWidth;
    this.unscaledHeight = unscaledHeight;
    this.width = width;
    this.height = height;
    this.type = type;
    this.id = id;
    this.transformMatrix = transformMatrix;
    this.toI420Handler = toI420Handler;
    this.yuvConverter = yuvConverter;
    this.refCounted = new CheckableRefCounted(releaseCallback);
  }

  @Override
  public Type getType() {
    return type;
  }

  @Override
  public int getTextureId() {
    return id;
  }

  @Override
  public Matrix getTransformMatrix() {
    return transformMatrix;
  }

  @Override
  public int getWidth() {
    return width;
  }

  @Override
  public int getHeight() {
    return height;
  }

  public Handler getToI420Handler() {
    return toI420Handler;
  }

  public YuvConverter getYuvConverter() {
    return yuvConverter;
  }

  @Override
  public VideoFrame.I420Buffer toI420() {
    return toI420(null);
  }

  /** The vendor fork's conversion into a pooled buffer; no GL context here, so null. */
  public VideoFrame.I420Buffer toI420(GaltedorJavaI420Buffer target) {
    return null;
  }

  @Override
  public void retain() {
    refCounted.retain();
  }

  @Override
  public void release() {
    refCounted.release();
  }

  @Override
  public VideoFrame.Buffer cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth,
      int scaleHeight) {
    Matrix cropAndScaleMatrix = new Matrix();
    cropAndScaleMatrix.preTranslate(cropX / (float) width, (height - (cropY + cropHeight)) / (float) height);
    cropAndScaleMatrix.preScale(cropWidth / (float) width, cropHeight / (float) height);
    Matrix newMatrix = new Matrix(transformMatrix);
    newMatrix.preConcat(cropAndScaleMatrix);
    retain();
    return new TextureBufferImpl(Math.round(unscaledWidth * cropWidth / (float) width),
        Math.round(unscaledHeight * cropHeight / (float) height), scaleWidth, scaleHeight, type, id, newMatrix,
        toI420Handler, yuvConverter, this::release);
  }

  public TextureBufferImpl applyTransformMatrix(Matrix transformMatrix, int newWidth, int newHeight) {
    Matrix newMatrix = new Matrix(this.transformMatrix);
    newMatrix.preConcat(transformMatrix);
    retain();
    return new TextureBufferImpl(newWidth, newHeight, newWidth, newHeight, type, id, newMatrix, toI420Handler,
        yuvConverter, this::release);
  }
}
