package app.profile.premium;

import io.reactivex.functions.Action;

/**
 * A shared no-op action for places that need a completion callback.
 */
public final class EmptyRunnable implements Action {
  public static final EmptyRunnable INSTANCE = new EmptyRunnable();

  @Override
  public final void run() {
    // Nothing to do on completion.
  }
}
