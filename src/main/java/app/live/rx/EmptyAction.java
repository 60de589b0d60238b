/*
 * Stateless Action with a shared instance whose run does nothing.
 */
package app.live.rx;

import io.reactivex.functions.Action;

public final class EmptyAction implements Action {
  public static final EmptyAction instance = new EmptyAction();
  
  @Override public final void run() {}
}
