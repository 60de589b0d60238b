/*
 * Serves MediaPlayer reads from a byte array held by reference.
 */
package app.media;

import android.annotation.TargetApi;
import android.media.MediaDataSource;
import android.os.Build;

/**
 * A [MediaDataSource] that exposes an in-memory byte array.
 */
@TargetApi(Build.VERSION_CODES.M)
public final class ByteArrayMediaSource extends MediaDataSource {
  public final byte[] data;

  public ByteArrayMediaSource(final byte[] data) {
    this.data = data;
  }

  @Override
  public long getSize() {
    return (long) this.data.length;
  }

  @Override
  public int readAt(long position, byte[] buffer, int offset, int size) {
    int length = data.length;
    // Returning -1 tells the caller the end of the data has been reached.
    if (position >= length) {
      return -1;
    }
    int start = (int) position;
    int remaining = length - start;
    // Reads near the end are clipped. Example: length 10, position 8 and size 4 copy 2 bytes and
    // return 2.
    if (size > remaining) {
      size = remaining;
    }
    System.arraycopy(data, start, buffer, offset, size);
    return size;
  }

  @Override
  public void close() {
  }
}
