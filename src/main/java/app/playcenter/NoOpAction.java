/*
 * Stateless completion callback with an empty body, shared through one instance.
 */
package app.playcenter;

import io.reactivex.functions.Action;

public final class NoOpAction implements Action {

  public static final NoOpAction instance = new NoOpAction();

  @Override public final void run() {
  }
}
