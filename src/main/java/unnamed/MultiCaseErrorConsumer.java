/*
 * RxJava consumer for error callbacks, with five shared instances from ZERO to FOUR, one per kind.
 * Every kind does the same work: it casts the input to Throwable, obtains Timber's tree and
 * returns. A non-Throwable input fails with ClassCastException.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class MultiCaseErrorConsumer<T> implements Consumer {

  /**
   * Each constant's name matches the kind it passes to the constructor.
   */
  public static final MultiCaseErrorConsumer ZERO = new MultiCaseErrorConsumer(0);
  public static final MultiCaseErrorConsumer ONE = new MultiCaseErrorConsumer(1);
  public static final MultiCaseErrorConsumer TWO = new MultiCaseErrorConsumer(2);
  public static final MultiCaseErrorConsumer THREE = new MultiCaseErrorConsumer(3);
  public static final MultiCaseErrorConsumer FOUR = new MultiCaseErrorConsumer(4);
  public final int kind;

  public MultiCaseErrorConsumer(int kind) {
    this.kind = kind;
  }

  @Override
  public final void accept(Object obj) {
    switch (this.kind) {
      case 0: {
        Throwable throwable = (Throwable) obj;
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        return;
      }
      case 1: {
        Throwable throwable2 = (Throwable) obj;
        timber.log.Timber.Tree tree2 = timber.log.Timber.asTree();
        return;
      }
      case 2: {
        Throwable throwable3 = (Throwable) obj;
        timber.log.Timber.Tree tree3 = timber.log.Timber.asTree();
        return;
      }
      case 3: {
        Throwable throwable4 = (Throwable) obj;
        timber.log.Timber.Tree tree4 = timber.log.Timber.asTree();
        return;
      }
      case 4: {
        Throwable throwable5 = (Throwable) obj;
        timber.log.Timber.Tree tree5 = timber.log.Timber.asTree();
        return;
      }
      default:
        // A kind outside 0 to 4, which can only come through the public constructor, throws
        // NullPointerException.
        throw null;
    }
  }
}
