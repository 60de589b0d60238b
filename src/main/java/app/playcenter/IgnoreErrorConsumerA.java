/*
 * Shared, stateless error callback that takes a throwable and lets it go, so subscriptions using
 * it keep errors away from RxJava's global handler.
 */
package app.playcenter;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumerA<T> implements Consumer<Throwable> {

  public static final IgnoreErrorConsumerA instance = new IgnoreErrorConsumerA<>();

  @Override public void accept(Throwable it) {
    Throwable e = it;
    timber.log.Timber.Tree log = timber.log.Timber.asTree();
  }
}
