// Stand-in for the WebRTC Android SDK (org.webrtc, not served): owns a handler thread for frame work and a
// SurfaceTexture made on first use; with no GL context here no texture frames are produced, so a sink
// that starts listening gets no frames. GL work posted to its thread that needs the phone's native EGL
// (missing here) fails with a linkage error: that task is dropped with a line on stderr and the thread goes on.
package org.webrtc;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;

public class SurfaceTextureHelper {
  private final HandlerThread thread;
  private final Handler handler;
  private SurfaceTexture surfaceTexture;
  private VideoSink listener;

  private SurfaceTextureHelper(String threadName) {
    thread = new HandlerThread(threadName);
    thread.start();
    handler = new Handler(thread.getLooper()) {
      @Override
      public void dispatchMessage(android.os.Message msg) {
        try {
          super.dispatchMessage(msg);
        } catch (LinkageError noNativeGl) {
          System.err.println("SurfaceTextureHelper (stand-in): no native GL here: " + noNativeGl);
        }
      }
    };
  }

  public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
    return new SurfaceTextureHelper(threadName);
  }

  public Handler getHandler() {
    return handler;
  }

  public synchronized SurfaceTexture getSurfaceTexture() {
    if (surfaceTexture == null) {
      surfaceTexture = new SurfaceTexture(0);
    }
    return surfaceTexture;
  }

  public synchronized void setTextureSize(int textureWidth, int textureHeight) {
    if (textureWidth <= 0 || textureHeight <= 0) {
      throw new IllegalArgumentException("Texture size must be positive: " + textureWidth + "x" + textureHeight);
    }
    getSurfaceTexture().setDefaultBufferSize(textureWidth, textureHeight);
  }

  public synchronized void startListening(VideoSink listener) {
    if (this.listener != null) {
      throw new IllegalStateException("SurfaceTextureHelper listener has already been set.");
    }
    this.listener = listener;
  }

  public synchronized void stopListening() {
    listener = null;
  }

  public synchronized void dispose() {
    listener = null;
    if (surfaceTexture != null) {
      surfaceTexture.release();
      surfaceTexture = null;
    }
    thread.quitSafely();
  }
}
