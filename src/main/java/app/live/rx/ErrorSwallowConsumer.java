/*
 * Stateless consumer held in a shared instance; accept returns without touching its input.
 */
package app.live.rx;

import io.reactivex.functions.Consumer;

public final class ErrorSwallowConsumer<T> implements Consumer {
  public static final ErrorSwallowConsumer instance = new ErrorSwallowConsumer();
  
  @Override 
  public void accept(Object o) {}
}
