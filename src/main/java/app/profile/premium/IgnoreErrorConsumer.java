/*
 * A Consumer that accepts any value and does nothing, shared through its single INSTANCE.
 */
package app.profile.premium;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer<T> implements Consumer {
  public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

  @Override
  public void accept(Object obj) {
    // Errors are ignored.
  }
}
