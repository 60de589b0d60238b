/*
 * Empty completion callback, shared as one instance by the dice fee info alert.
 */
package app.playcenter;

import io.reactivex.functions.Action;

public final class NoOpCompletion implements Action {

  public static final NoOpCompletion instance = new NoOpCompletion();

  @Override public final void run() {
  }
}
