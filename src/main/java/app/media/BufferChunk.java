/*
 * Mutable holder pairing a ByteBuffer with a size and a flag marking the last chunk.
 */
package app.media;

import java.nio.ByteBuffer;

public class BufferChunk {
  public ByteBuffer buffer;
  public boolean isLast;
  public int size;

  public BufferChunk(ByteBuffer buffer, boolean isLast, int size) {
    super();
    this.buffer = buffer;
    this.isLast = isLast;
    this.size = size;
  }
}
