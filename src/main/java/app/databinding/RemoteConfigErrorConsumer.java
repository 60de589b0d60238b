package app.databinding;

import q3.a.d0.f;

import w3.a.a;

public final class RemoteConfigErrorConsumer<T> implements f {
  public static final RemoteConfigErrorConsumer INSTANCE = new RemoteConfigErrorConsumer<>();

  /**
   * Every throwable, whatever its type, is passed to a.c.k with the same remote-config message.
   */
  @Override public void accept(final Object value) {
    final Throwable throwable = (Throwable) value;
    a.c.k(throwable, "Remote config, Error occurred when Remote config fetching.");
  }
}
