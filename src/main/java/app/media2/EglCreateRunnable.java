/*
 * When run, creates an EGL environment that shares the given context using the plain config, and
 * stores it on the renderer, replacing any earlier value of that field.
 */
package app.media2;

import com.obbetra.bora.webrtc.LayeredSurfaceViewRenderer;

import org.webrtc.EglBase;

public final class EglCreateRunnable implements Runnable {
  public final EglBase.Context context;
  public final LayeredSurfaceViewRenderer renderer;

  public EglCreateRunnable(LayeredSurfaceViewRenderer renderer, EglBase.Context context) {
    this.renderer = renderer;
    this.context = context;
  }

  @Override public final void run() {
    renderer.eglBase = EglBase.create(context, EglBase.CONFIG_PLAIN);
  }
}
