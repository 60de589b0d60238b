/*
 * RxJava consumer for error callbacks. Kind 0 casts the input to Throwable, obtains Timber's tree
 * and builds a message from a fixed prefix and the throwable's string form. Kind 1 does only the
 * cast and the tree lookup.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class TeamProfileErrorConsumer<T> implements Consumer<T> {

  public static final TeamProfileErrorConsumer ZERO = new TeamProfileErrorConsumer(0);
  public static final TeamProfileErrorConsumer ONE = new TeamProfileErrorConsumer(1);
  public final int kind;

  public TeamProfileErrorConsumer(int kind) {
    this.kind = kind;
  }

  @Override
  public final void accept(Object obj) {
    switch (this.kind) {
      case 0:
        Throwable throwable = (Throwable) obj;
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        // String concatenation turns a null throwable into the text "null" instead of throwing.
        String message = "observeProfile.team onError:" + throwable;
        return;
      case 1:
        Throwable throwable2 = (Throwable) obj;
        timber.log.Timber.Tree tree2 = timber.log.Timber.asTree();
        return;
      default:
        // Kinds other than 0 and 1 throw NullPointerException.
        throw null;
    }
  }
}
