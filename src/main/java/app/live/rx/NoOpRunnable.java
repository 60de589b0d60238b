/*
 * Action with a single shared instance whose run does nothing.
 */
package app.live.rx;

import io.reactivex.functions.Action;

public final class NoOpRunnable implements Action {
  public static final NoOpRunnable instance = new NoOpRunnable();
  
  @Override public final void run() {}
}
