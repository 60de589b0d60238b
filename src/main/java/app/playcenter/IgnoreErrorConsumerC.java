/*
 * Shared, stateless error callback that takes a throwable and lets it go, keeping errors away from
 * RxJava's global handler.
 */
package app.playcenter;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumerC<T> implements Consumer<Throwable> {

  public static final IgnoreErrorConsumerC instance = new IgnoreErrorConsumerC<>();

  @Override public void accept(Throwable it) {
    Throwable e = it;
    timber.log.Timber.Tree log = timber.log.Timber.asTree();
  }
}
