/*
 * RxJava consumer for error callbacks. Kinds 0 and 1 each cast the input to Throwable, obtain
 * Timber's tree and return. A non-Throwable input fails the cast with ClassCastException, and any
 * other kind throws NullPointerException.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class IgnoredErrorConsumer<T> implements Consumer {

  public static final IgnoredErrorConsumer ZERO = new IgnoredErrorConsumer<Throwable>(0);
  public static final IgnoredErrorConsumer ONE = new IgnoredErrorConsumer<Throwable>(1);
  public final int kind;

  public IgnoredErrorConsumer(int kind) {
    this.kind = kind;
  }

  @Override
  public final void accept(Object obj) {
    switch (this.kind) {
      case 0: {
        Throwable th = (Throwable) obj;
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        return;
      }
      case 1: {
        Throwable th2 = (Throwable) obj;
        timber.log.Timber.Tree tree2 = timber.log.Timber.asTree();
        return;
      }
      default:
        throw null;
    }
  }
}
