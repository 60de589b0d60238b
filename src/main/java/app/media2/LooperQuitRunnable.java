/*
 * Ends a looper's loop when run; quitSafely first handles messages already due and drops future
 * delayed ones.
 */
package app.media2;

import android.os.Looper;

public final class LooperQuitRunnable implements Runnable {
  public final Looper looper;

  public LooperQuitRunnable(Looper looper) {
    this.looper = looper;
  }

  @Override public final void run() {
    looper.quitSafely();
  }
}
