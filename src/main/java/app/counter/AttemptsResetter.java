package app.counter;

import app.retry.BackoffPolicy;

import io.reactivex.functions.Consumer;

/** Sets the attempt count of the embedded [BackoffPolicy] back to zero when emitted upon. */
public final class AttemptsResetter<T> implements Consumer<T> {
  public final BackoffPolicy target;

  public AttemptsResetter(BackoffPolicy target) {
    this.target = target;
  }

  @Override
  public final void accept(T it) {
    BackoffPolicy policy = target;
    // Locks on policy.random, so the reset is ordered with other code holding that monitor.
    synchronized (policy.random) {
      policy.attempts = 0;
    }
  }
}
