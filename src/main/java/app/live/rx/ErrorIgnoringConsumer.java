/*
 * Consumer with one shared instance whose accept does nothing with its argument.
 */
package app.live.rx;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoringConsumer<T> implements Consumer {
  public static final ErrorIgnoringConsumer instance = new ErrorIgnoringConsumer();
  
  @Override public void accept(Object o) {}
}
