/*
 * Little-endian field readers for WAV headers that share one 4-byte scratch buffer, plus a Header
 * holder for the format, channel count and sample rate.
 */
package app.media;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class WavReader {
  /**
   * Every read shares this buffer, so one reader cannot serve several threads at once.
   */
  public final byte[] scratch = new byte[4];

  /**
   * Reads in 2 bytes converted from little-endian to a short.
   */
  public final int readShort(InputStream stream) throws IOException {
    // Any single read call that returns fewer bytes than requested raises EOFException.
    if (stream.read(scratch, 0, 2) < 2) {
      throw new EOFException();
    }
    // getShort sign-extends into the int, so bytes FF FF give -1, not 65535.
    return ByteBuffer.wrap(scratch).order(ByteOrder.LITTLE_ENDIAN).getShort();
  }

  public final int readInt(InputStream stream) throws IOException {
    if (stream.read(scratch, 0, 4) < 4) {
      throw new EOFException();
    }
    return ByteBuffer.wrap(scratch).order(ByteOrder.LITTLE_ENDIAN).getInt();
  }

  public final String readFourCc(InputStream stream) throws IOException {
    if (stream.read(scratch, 0, 4) < 4) {
      throw new EOFException();
    }
    return StandardCharsets.UTF_8.decode(ByteBuffer.wrap(scratch)).toString();
  }

  public static class Header {
    public ByteBuffer buffer;
    public int format;
    public int channels;
    public int sampleRate;

    /**
     * The fourth argument is not stored.
     */
    public Header(ByteBuffer buffer, int format, int channels, int ignored, int sampleRate) {
      super();
        this.buffer = buffer;
        this.format = format;
        this.channels = channels;
        this.sampleRate = sampleRate;
    }
  }
}
