/*
 * Stateless Action exposed as a shared instance; run is empty.
 */
package app.live.rx;

import io.reactivex.functions.Action;

public final class NoOpAction implements Action {
  public static final NoOpAction instance = new NoOpAction();
  
  @Override public final void run() {}
}
