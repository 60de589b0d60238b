package app.live.room;

import io.reactivex.functions.Consumer;

/**
 * Drops every throwable, so failed completions go unreported.
 *
 * One error handler per subscription, selected by mode 0 to 3. A mode outside that range throws on
 * the first error; INSTANCE (mode -1) drops it.
 */
public final class ErrorConsumer<T> implements Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();
  public final static ErrorConsumer INSTANCE_0 = new ErrorConsumer(0);
  public final static ErrorConsumer INSTANCE_1 = new ErrorConsumer(1);
  public final static ErrorConsumer INSTANCE_2 = new ErrorConsumer(2);
  public final static ErrorConsumer INSTANCE_3 = new ErrorConsumer(3);
  public final int mode;

    public ErrorConsumer() {
        this(-1);
    }

  public ErrorConsumer(int i) {
    this.mode = i;
  }

    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
    int i = this.mode;
    if (i == -1) {
      return;
    }
    if (i != 0) {
      if (i != 1) {
        if (i != 2) {
          if (i != 3) {
            throw null;
          }
          timber.log.Timber.Tree logger = timber.log.Timber.asTree();
          return;
        }
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
        return;
      }
      timber.log.Timber.Tree logger = timber.log.Timber.asTree();
      return;
    }
    timber.log.Timber.Tree logger = timber.log.Timber.asTree();
  }
}
