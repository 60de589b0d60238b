package org.webrtc;

import android.graphics.Matrix;
import android.os.Handler;

/**
 * Texture buffer that caches its I420 conversion and returns crop, scale and transform results as
 * new GaltedorTextureBuffer objects sharing the same texture id. Each derived buffer retains its
 * source, and its release callback frees its own cached I420 buffer and then releases the source,
 * so the texture outlives every buffer built from it. ReplaceableRunnable lets that callback be
 * set after construction, once the new buffer exists to refer to.
 */
public class GaltedorTextureBuffer extends TextureBufferImpl {
  /**
   * Set by the first toI420 call and guarded by i420BufferLock.
   */
  public JavaI420Buffer convertedI420Buffer;
  public final Object i420BufferLock = new Object();

  public GaltedorTextureBuffer(int unscaledWidth, int unscaledHeight, int width, int height,
                             Type type, int id, Matrix transformMatrix, Handler toI420Handler,
                             YuvConverter yuvConverter, Runnable releaseCallback) {
    super(unscaledWidth, unscaledHeight, width, height,
      type, id, transformMatrix, toI420Handler, yuvConverter, releaseCallback);
  }

  public static GaltedorTextureBuffer createFromTextureBuffer(
    final TextureBufferImpl buffer) {
    // The source buffer stays retained until the new buffer is released.
    buffer.retain();
    // Handed to the constructor empty and filled in below, because the callback has to reference
    // clone.
    ReplaceableRunnable releaseCallback = new ReplaceableRunnable();
    GaltedorTextureBuffer clone = new GaltedorTextureBuffer(buffer.unscaledWidth, buffer.unscaledHeight,
      buffer.width, buffer.height,
      buffer.type, buffer.id,
      buffer.transformMatrix, buffer.toI420Handler,
      buffer.yuvConverter, releaseCallback);
    releaseCallback.impl = new Runnable() {
      @Override
      public void run() {
        clone.releaseConvertedBuffer();
        buffer.release();
      }
    };
    return clone;
  }

  private void releaseConvertedBuffer() {
    synchronized(i420BufferLock) {
      if (convertedI420Buffer != null) {
        convertedI420Buffer.release();
      }
    }
  }

  @Override
  public VideoFrame.Buffer cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth, int scaleHeight) {
    // Check if scale operation is required.
    if (cropX == 0 && cropY == 0 && cropWidth == width && cropHeight == height
      && scaleWidth == this.width && scaleHeight == this.height) {
      // A crop and scale that change nothing return this buffer with one more reference instead of
      // a new one.
      retain();
      return this;
    }

    final Matrix cropAndScaleMatrix = new Matrix();
    // In Android, the origin is top-left, in OpenGL it's bottom-left, hence the Y-axis flip.
    final float cropYFromBottom = height - (cropY + cropHeight);
    cropAndScaleMatrix.preTranslate(cropX / (float) width, cropYFromBottom / (float) height);
    cropAndScaleMatrix.preScale(cropWidth / (float) width, cropHeight / (float) height);

    // Maps the crop back to unscaled pixels: unscaledWidth 1280, width 640 and cropWidth 320 give
    // 640.
    final int actualCroppedWidth = Math.round((float) (unscaledWidth * cropWidth) / width);
    final int actualCroppedHeight = Math.round((float) (unscaledHeight * cropHeight) / height);

    return applyTransformMatrix(cropAndScaleMatrix, actualCroppedWidth, actualCroppedHeight, scaleWidth, scaleHeight);
  }

  // The converted buffer is cached and retained for each call;
  // the caller must release the returned I420Buffer.
  @Override
  public VideoFrame.I420Buffer toI420() {
    return toI420(null);
  }

  @Override
  public GaltedorTextureBuffer applyTransformMatrix(Matrix transformMatrix, int rotatedWidth, int rotatedHeight) {
    return this.applyTransformMatrix(transformMatrix, rotatedWidth, rotatedHeight, rotatedWidth, rotatedHeight);
  }

  @Override
  public VideoFrame.I420Buffer toI420(GaltedorJavaI420Buffer resividualBuffer) {
    synchronized(i420BufferLock) {
      // Conversion runs once and later calls reuse the cached buffer; a null result leaves the
      // cache empty so the next call tries again.
      if (convertedI420Buffer == null) {
        convertedI420Buffer = (JavaI420Buffer) super.toI420(resividualBuffer);
        if (convertedI420Buffer == null) {
          return null;
        }
      }
      // The cache keeps its own reference until this buffer is released, and each caller gets an
      // extra one to release.
      convertedI420Buffer.retain();
      return convertedI420Buffer;
    }
  }

  private GaltedorTextureBuffer applyTransformMatrix(Matrix cropAndScaleMatrix, int cropedWidth, int cropedHeight, int scaledWidth, int scaledHeight) {
    Matrix newMatrix = new Matrix(this.transformMatrix);
    // preConcat applies the crop and scale before the existing transform.
    newMatrix.preConcat(cropAndScaleMatrix);

    // This reference belongs to the new buffer and is dropped by its release callback.
    this.retain();
    ReplaceableRunnable runnable = new ReplaceableRunnable();
    GaltedorTextureBuffer newBuffer = new GaltedorTextureBuffer(cropedWidth, cropedHeight, scaledWidth, scaledHeight,
      this.type, this.id, newMatrix, this.toI420Handler, this.yuvConverter, runnable);

    GaltedorTextureBuffer self = this;
    runnable.impl = new Runnable() {
      @Override
      public void run() {
        newBuffer.releaseConvertedBuffer();
        self.release();
      }
    };

    return newBuffer;
  }

  public static class ReplaceableRunnable implements Runnable {
    public Runnable impl;

    private ReplaceableRunnable() {}

    @Override
    public void run() {
      // Does nothing until impl is set.
      if (this.impl != null) {
        this.impl.run();
      }
    }
  }
}
