/*
 * Takes a Boolean and drops it with no visible effect; a non-Boolean value fails the cast with
 * ClassCastException.
 */
package app.databinding;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class IgnoreBooleanConsumer<T> implements Consumer {
  public static final IgnoreBooleanConsumer INSTANCE = new IgnoreBooleanConsumer<>();

  @Override public void accept(final Object value) {
    final Boolean ignore = (Boolean) value;
    final Timber.Tree tree = Timber.asTree();
  }
}
