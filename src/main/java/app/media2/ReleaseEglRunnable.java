/*
 * Tears down a renderer's drawing state in order (drawer, registered callbacks, then the EGL
 * environment), then counts down a latch so a thread awaiting the release can continue.
 */
package app.media2;

import com.obbetra.bora.webrtc.LayeredSurfaceViewRenderer;

import java.util.concurrent.CountDownLatch;

import org.webrtc.EglBase;

public final class ReleaseEglRunnable implements Runnable {
  public final LayeredSurfaceViewRenderer renderer;
  public final CountDownLatch releaseLatch;

  public ReleaseEglRunnable(LayeredSurfaceViewRenderer renderer, CountDownLatch releaseLatch) {
    this.renderer = renderer;
    this.releaseLatch = releaseLatch;
  }

  @Override public final void run() {
    renderer.drawer.release();
    // Held while iterating and clearing; after the clear, a second run finds no callbacks to
    // release.
    synchronized (renderer.callbacks) {
      for (LayeredSurfaceViewRenderer.Releasable c : renderer.callbacks) {
        c.release();
      }
      renderer.callbacks.clear();
    }
    EglBase eglBase = renderer.eglBase;
    // Null when never created or already released; nulling it afterwards makes a repeat run skip
    // this block.
    if (eglBase != null) {
      eglBase.detachCurrent();
      eglBase.release();
      renderer.renderingSubject.onNext(false);
      renderer.eglBase = null;
    }
    releaseLatch.countDown();
  }
}
