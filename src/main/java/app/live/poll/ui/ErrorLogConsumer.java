/*
 * Shared error callback that logs each received error through Timber at error level with a fixed
 * message; a non-Throwable argument fails the cast.
 */
package app.live.poll.ui;

public final class ErrorLogConsumer<T> implements io.reactivex.functions.Consumer {
  public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

  @Override
  public void accept(Object error) {
    Throwable throwable = (Throwable) error;
    timber.log.Timber.Tree logger = timber.log.Timber.asTree();
    logger.e(throwable, "Unhandled error");
  }
}
