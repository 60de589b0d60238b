/*
 * Singleton Consumer that accepts any value and discards it. Used as an error handler, it swallows
 * errors instead of passing them to RxJava's global handler.
 */
package app.live.room;

import io.reactivex.functions.Consumer;

public final class SilentErrorConsumer<T> implements Consumer {
  public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer<>();

  @Override
  public final void accept(Object it) {
    timber.log.Timber.Tree forest = timber.log.Timber.asTree();
  }
}
