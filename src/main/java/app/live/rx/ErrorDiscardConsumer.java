/*
 * Stateless consumer with a shared instance that discards every item it is given.
 */
package app.live.rx;

import io.reactivex.functions.Consumer;

public final class ErrorDiscardConsumer<T> implements Consumer {
  public static final ErrorDiscardConsumer instance = new ErrorDiscardConsumer();
  
  @Override public void accept(Object o) {}
}
