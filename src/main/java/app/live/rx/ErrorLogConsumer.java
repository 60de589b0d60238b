/*
 * Logs each received Throwable through Timber at error level, for use as an Rx error callback.
 */
package app.live.rx;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer<T> implements Consumer<Throwable> {

  public final static ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

  @Override
  public void accept(Throwable it) {
    timber.log.Timber.e(it);
  }
}
