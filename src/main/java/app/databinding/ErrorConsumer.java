package app.databinding;

import java.io.IOException;
import java.util.concurrent.CancellationException;

import q3.a.c0.c;
import q3.a.c0.e;
import q3.a.d0.f;

import w3.a.a;

/**
 * Errors are sorted by type. Cancellation, interruption and I/O failures are dropped, and anything
 * else is handed to the default uncaught-exception handler on the current thread.
 */
public final class ErrorConsumer<T> implements f {
  public static final ErrorConsumer INSTANCE = new ErrorConsumer<>();

  @Override public void accept(final Object value) {
    final Throwable throwable = (Throwable) value;
    if (throwable instanceof e) {
      final a.a_2 tree = a.c;
    } else if (throwable instanceof c) {
      throwable.getCause();
    } else if (throwable instanceof CancellationException || throwable instanceof InterruptedException) {
      // Ignore
    } else if (throwable instanceof IOException) {
      // ignore
    } else {
      final Thread.UncaughtExceptionHandler exceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
      final Thread uncaughtException = Thread.currentThread();
      exceptionHandler.uncaughtException(uncaughtException, throwable);
    }
  }
}
