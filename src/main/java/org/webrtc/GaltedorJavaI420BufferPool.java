package org.webrtc;

import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands out GaltedorJavaI420Buffer instances of one fixed size, reusing a pooled buffer once the
 * pool's own reference is its only one and allocating new ones up to capacity; all access to pool
 * goes through lock.
 */
public final class GaltedorJavaI420BufferPool {
  public static final String TAG = "HpcntJavaI420BufferPool";

  public final int width;
  public final int height;
  public final int capacity;

  public final Object lock = new Object();
  public final List<GaltedorJavaI420Buffer> pool = new ArrayList<>();

  public GaltedorJavaI420BufferPool(final int width, final int height, final int capacity) {
    this.width = width;
    this.height = height;
    this.capacity = capacity;
  }

  @Nullable
  public GaltedorJavaI420Buffer getBuffer(final int width, final int height) {
    synchronized (lock) {
      if (width != this.width || height != this.height) {
        Logging.w(TAG, "Unexpected size: expected: width: " + this.width + ", height: " + this.height
          + " but width: " + width + ", height: " + height);
        return null;
      }
      for (GaltedorJavaI420Buffer buffer : pool) {
        // hasOneRef means only the pool still holds the buffer; the extra retain becomes the
        // caller's reference, and releasing it makes the buffer reusable.
        if (buffer.hasOneRef()) {
          buffer.retain();
          return buffer;
        }
      }
      // With every buffer in use and capacity reached, null is returned rather than growing the
      // pool.
      if (pool.size() >= capacity) {
        Logging.w(TAG, "I420BufferPool is empty. Consider increase its capacity,"
          + " capacity: " + capacity + " , current: " + pool.size());
        return null;
      }
      GaltedorJavaI420Buffer buffer = GaltedorJavaI420Buffer.allocate(width, height);
      pool.add(buffer);
      buffer.retain();
      return buffer;
    }
  }

  public void release() {
    synchronized (lock) {
      for (GaltedorJavaI420Buffer buffer : pool) {
        // Drops the pool's reference; buffers still held by callers are freed when they release
        // theirs.
        buffer.release();
      }
      pool.clear();
    }
  }

  public int getCapacity() {
    return capacity;
  }

  public int getHeight() {
    return height;
  }

  public int getWidth() {
    return width;
  }
}
