// Stand-in for the WebRTC Android SDK (org.webrtc, not served): an EGL holder that makes no EGL context or surface
// (there is no GPU here), so hasSurface() stays false and renderers skip drawing.
package org.webrtc;

import android.view.Surface;

public interface EglBase {
  interface Context {
    long getNativeEglContext();
  }

  int[] CONFIG_PLAIN = {};

  static EglBase create() {
    return new NoGl();
  }

  static EglBase create(Context sharedContext, int[] configAttributes) {
    return new NoGl();
  }

  void createSurface(Surface surface);

  void release();

  void releaseSurface();

  boolean hasSurface();

  void makeCurrent();

  void detachCurrent();

  void swapBuffers();

  Context getEglBaseContext();

  /** The EGL base the stand-in hands out: it keeps no surface and draws nowhere. */
  final class NoGl implements EglBase {
    private final Context context = () -> 0L;

    @Override
    public void createSurface(Surface surface) {}

    @Override
    public void release() {}

    @Override
    public void releaseSurface() {}

    @Override
    public boolean hasSurface() {
      return false;
    }

    @Override
    public void makeCurrent() {}

    @Override
    public void detachCurrent() {}

    @Override
    public void swapBuffers() {}

    @Override
    public Context getEglBaseContext() {
      return context;
    }
  }
}
