package app.databinding;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class RemoteConfigErrorConsumer<T> implements Consumer {
  public static final RemoteConfigErrorConsumer INSTANCE = new RemoteConfigErrorConsumer<>();

  /**
   * Every throwable, whatever its type, is passed to Timber.e with the same remote-config message.
   */
  @Override public void accept(final Object value) {
    final Throwable throwable = (Throwable) value;
    Timber.e(throwable, "Remote config, Error occurred when Remote config fetching.");
  }
}
