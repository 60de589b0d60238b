/*
 * Puts a BackoffCounter's currentDelay back to its initialDelay with a compare-and-set loop, and
 * leaves a delay of 0 untouched. Example: 8000 becomes initialDelay, while 0 stays 0.
 */
package app.counter;

import app.retry.BackoffCounter;

import io.reactivex.functions.Consumer;

/**
 * Resets the embedded [BackoffCounter] when emitted upon.
 */
public final class CounterResetter<T> implements Consumer<T> {
  public final BackoffCounter counter;

  @Override
  public final void accept(T it) {
    BackoffCounter target = counter;

    long delay;
    do {
      delay = target.currentDelay.get();
    } while (delay != 0L && !target.currentDelay.compareAndSet(delay, target.initialDelay));

  }

  public CounterResetter(BackoffCounter counter) {
    this.counter = counter;
  }
}
