/*
 * Action with one shared instance; running it has no effect.
 */
package app.live.rx;

import io.reactivex.functions.Action;

public final class EmptyRunnable implements Action {
  public static final EmptyRunnable instance = new EmptyRunnable();
  
  @Override public final void run() {}
}
