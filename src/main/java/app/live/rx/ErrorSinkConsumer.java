/*
 * Shared stateless consumer; each accepted item is simply dropped.
 */
package app.live.rx;

import io.reactivex.functions.Consumer;

public final class ErrorSinkConsumer<T> implements Consumer {
  public static final ErrorSinkConsumer instance = new ErrorSinkConsumer();
  
  @Override public void accept(Object o) {}
}
