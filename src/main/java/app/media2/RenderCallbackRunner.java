/*
 * Adapts a renderer's Releasable into a Runnable so its release can run wherever a Runnable is
 * accepted.
 */
package app.media2;

import com.obbetra.bora.webrtc.LayeredSurfaceViewRenderer;

public final class RenderCallbackRunner implements Runnable {
  public final LayeredSurfaceViewRenderer.Releasable callback;

  public RenderCallbackRunner(LayeredSurfaceViewRenderer.Releasable callback) {
    this.callback = callback;
  }

  @Override public final void run() {
    callback.release();
  }
}
