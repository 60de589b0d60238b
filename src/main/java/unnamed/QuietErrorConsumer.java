/*
 * RxJava consumer for error callbacks with two shared instances. Kinds 0 and 1 each cast the input
 * to Throwable, obtain Timber's tree and return. A non-Throwable input fails the cast, and any
 * other kind throws NullPointerException.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class QuietErrorConsumer<T> implements Consumer {

  public static final QuietErrorConsumer ZERO = new QuietErrorConsumer<Throwable>(0);
  public static final QuietErrorConsumer ONE = new QuietErrorConsumer<Throwable>(1);
  public final int kind;

  public QuietErrorConsumer(int kind) {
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
