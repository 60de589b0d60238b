// Stand-in for the WebRTC Android SDK (org.webrtc, not served): the vendor fork's reference count that can tell whether one
// holder is left; the release callback runs when the count drops to zero.
package org.webrtc;

import java.util.concurrent.atomic.AtomicInteger;

public class CheckableRefCounted implements RefCounted {
  private final AtomicInteger refCount = new AtomicInteger(1);
  private final Runnable releaseCallback;

  public CheckableRefCounted(Runnable releaseCallback) {
    this.releaseCallback = releaseCallback;
  }

  @Override
  public void retain() {
    if (refCount.incrementAndGet() < 2) {
      throw new IllegalStateException("retain() called on an object with refcount < 1");
    }
  }

  @Override
  public void release() {
    int count = refCount.decrementAndGet();
    if (count < 0) {
      throw new IllegalStateException("release() called on an object with refcount < 1");
    }
    if (count == 0 && releaseCallback != null) {
      releaseCallback.run();
    }
  }

  public boolean hasOneRef() {
    return refCount.get() == 1;
  }
}
