/*
 * Sorts each throwable passed to accept by type. RxJava's missing-handler and undeliverable
 * wrappers are logged. Cancellation, interruption and I/O errors are dropped. Everything else goes
 * to the default uncaught exception handler. INSTANCE is one shared, stateless instance.
 */
package app.databinding;

import java.io.IOException;
import java.util.concurrent.CancellationException;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class ErrorConsumer<T> implements Consumer {
  public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

  @Override public void accept(final Object value) {
    final Throwable throwable = (Throwable) value;
    if (throwable instanceof OnErrorNotImplementedException) {
      Timber.e(throwable);
    } else if (throwable instanceof UndeliverableException) {
      // Logs the wrapped cause rather than the wrapper itself.
      Timber.e(throwable.getCause());
    } else if (throwable instanceof CancellationException || throwable instanceof InterruptedException) {
      // Ignore
    } else if (throwable instanceof IOException) {
      // ignore
    } else {
      // Any other type is passed on rather than swallowed, and is reported against the thread that
      // called accept.
      final Thread.UncaughtExceptionHandler exceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
      final Thread uncaughtException = Thread.currentThread();
      exceptionHandler.uncaughtException(uncaughtException, throwable);
    }
  }
}
