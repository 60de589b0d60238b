package app.counter;

import app.retry.BackoffPolicy;

import io.reactivex.functions.Consumer;

/** Sets the attempt count of the embedded [BackoffPolicy] back to zero when emitted upon. */
public final class AttemptsClearer<T> implements Consumer<T> {
  public final BackoffPolicy target;

  public AttemptsClearer(BackoffPolicy target) {
    this.target = target;
  }

  @Override
  public final void accept(T it) {
    BackoffPolicy policy = target;
    // Same lock as the other writers of attempts, so the reset cannot interleave with them.
    synchronized (policy.random) {
      policy.attempts = 0;
    }
  }
}
