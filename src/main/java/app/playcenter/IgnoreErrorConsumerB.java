/*
 * Shared, stateless error callback that drops the throwable; the dice fee info alert subscribes
 * with it to keep errors off RxJava's global handler.
 */
package app.playcenter;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumerB<T> implements Consumer<Throwable> {

  public static final IgnoreErrorConsumerB instance = new IgnoreErrorConsumerB<>();

  @Override public void accept(Throwable it) {
    Throwable e = it;
    timber.log.Timber.Tree log = timber.log.Timber.asTree();
  }
}
