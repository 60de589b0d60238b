/*
 * A Consumer whose accept ignores every value, through one shared instance.
 */
package app.ui.common;

import io.reactivex.functions.Consumer;

public final class NoOpConsumer<T> implements Consumer<Object> {
  @Override public final void accept(Object t) {
  }

  public static final NoOpConsumer instance = new NoOpConsumer();
}
