// Stand-in for the WebRTC Android SDK (org.webrtc, not served): direct byte buffers made in Java instead of native memory.
package org.webrtc;

import java.nio.ByteBuffer;

public class JniCommon {
  public static ByteBuffer nativeAllocateByteBuffer(int size) {
    return ByteBuffer.allocateDirect(size);
  }

  public static void nativeFreeByteBuffer(ByteBuffer buffer) {
    // A direct buffer made in Java is freed by the garbage collector.
  }
}
