/*
 * RxJava consumer for error callbacks, with three shared instances: ZERO, ONE and TWO. Each kind
 * casts the input to Throwable, obtains Timber's tree and returns. A non-Throwable input fails the
 * cast, and a kind other than 0, 1 or 2 throws NullPointerException.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class NoOpErrorConsumer<T> implements Consumer {

  public static final NoOpErrorConsumer ZERO = new NoOpErrorConsumer(0);
  public static final NoOpErrorConsumer ONE = new NoOpErrorConsumer(1);
  public static final NoOpErrorConsumer TWO = new NoOpErrorConsumer(2);
  public final int kind;

  public NoOpErrorConsumer(int kind) {
    this.kind = kind;
  }

  @Override
  public final void accept(Object obj) {
    switch (kind) {
      case 0: {
        Throwable throwable = (Throwable) obj;
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        return;
      }
      case 1: {
        Throwable throwable = (Throwable) obj;
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        return;
      }
      case 2: {
        Throwable throwable = (Throwable) obj;
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        return;
      }
      default:
        throw null;
    }
  }
}
