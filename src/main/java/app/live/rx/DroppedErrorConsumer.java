/*
 * Stateless consumer with one shared instance; accept ignores whatever it receives.
 */
package app.live.rx;

import io.reactivex.functions.Consumer;

public final class DroppedErrorConsumer<T> implements Consumer {
  public static final DroppedErrorConsumer instance = new DroppedErrorConsumer();
  
  @Override public void accept(Object o) {}
}
