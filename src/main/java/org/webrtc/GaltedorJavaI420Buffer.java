/*
 * Allocates one native memory block for an I420 frame and exposes Y, U and V plane slices of it,
 * keeping the whole block reachable through contiguousData; buffers from allocate free the block
 * through the release callback when their last reference is dropped.
 */
package org.webrtc;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class GaltedorJavaI420Buffer extends JavaI420Buffer {
  public final ByteBuffer contiguousData;

  // Returns a native-memory backed JavaI420Buffer.
  public static GaltedorJavaI420Buffer allocate(int width, int height) {
    // Rounds width up to a multiple of 8, e.g. width 10 gives stride 16, and the same stride is
    // used for all three planes.
    int strideSize = (width + 7) / 8 * 8;  // align to 8 pixel.
    int chromaHeight = (height + 1) / 2;
    int chromaWidth = (width + 1) / 2;
    // Each chroma row holds U in the first half of the stride and V in the second half, so only
    // chromaHeight extra rows are needed: 640x480 gives (480 + 240) * 640 = 460800 bytes, with U
    // at 307200 and V at 307520.
    final int bufferSize = (height + chromaHeight) * strideSize;
    final ByteBuffer buffer = JniCommon.nativeAllocateByteBuffer(bufferSize);

    int yPos = 0;
    int uPos = yPos + strideSize * height;
    int vPos = uPos + strideSize / 2;

    ((Buffer) buffer).position(yPos);
    ((Buffer) buffer).limit(uPos);
    final ByteBuffer dataY = buffer.slice();

    ((Buffer) buffer).position(uPos);
    ((Buffer) buffer).limit(uPos + strideSize * (chromaHeight - 1) + strideSize / 2);
    final ByteBuffer dataU = buffer.slice();

    ((Buffer) buffer).position(vPos);
    ((Buffer) buffer).limit(vPos + strideSize * (chromaHeight - 1) + strideSize / 2);
    final ByteBuffer dataV = buffer.slice();

    return new GaltedorJavaI420Buffer(width, height, buffer, dataY, strideSize, dataU, strideSize, dataV, strideSize,
      () -> { JniCommon.nativeFreeByteBuffer(buffer); });
  }

  // contiguous data buffer.
  public GaltedorJavaI420Buffer(int width, int height, ByteBuffer contiguousData,
                             ByteBuffer dataY, int strideY, ByteBuffer dataU, int strideU, ByteBuffer dataV,
                             int strideV, Runnable releaseCallback) {
    super(width, height, dataY, strideY, dataU, strideU, dataV, strideV, releaseCallback);
    this.contiguousData = contiguousData;
  }

  public ByteBuffer getContiguousData() {
    return contiguousData;
  }

  /**
   * Same as the other constructor but with a shared CheckableRefCounted in place of a release
   * callback.
   */
  public GaltedorJavaI420Buffer(int width, int height, ByteBuffer contiguousData,
                             ByteBuffer dataY, int strideY, ByteBuffer dataU, int strideU, ByteBuffer dataV,
                             int strideV, CheckableRefCounted refCounted) {
    super(width, height, dataY, strideY, dataU, strideU, dataV, strideV, refCounted);
    this.contiguousData = contiguousData;
  }
}
