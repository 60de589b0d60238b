/*
 * Singleton Consumer that accepts any value, typically a Throwable, and drops it without
 * rethrowing or recording it.
 */
package app.live.room;

import io.reactivex.functions.Consumer;

public final class SilentErrorConsumerFour<T> implements Consumer {
  public static final SilentErrorConsumerFour INSTANCE = new SilentErrorConsumerFour<>();

  @Override
  public final void accept(Object th) {
    timber.log.Timber.Tree forest = timber.log.Timber.asTree();
  }
}
