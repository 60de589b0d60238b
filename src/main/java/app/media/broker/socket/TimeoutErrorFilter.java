/*
 * Lets error-handling chains pick out timeouts, such as those from RxJava's timeout operator.
 */
package app.media.broker.socket;

import java.util.concurrent.TimeoutException;

/**
 * Filters only timeout exceptions.
 */
public final class TimeoutErrorFilter<T> implements io.reactivex.functions.Predicate {
    public static final TimeoutErrorFilter INSTANCE = new TimeoutErrorFilter<>();

    @Override
    public boolean test(Object o) {
      Throwable it = (Throwable) o;
      // Subclasses of TimeoutException also pass.
      return it instanceof TimeoutException;
    }
}
