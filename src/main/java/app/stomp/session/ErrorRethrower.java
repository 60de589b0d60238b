/*
 * Throws every Throwable it receives without wrapping it; BrokerConnector puts it on the errors
 * subject so an error pushed there terminates the client stream.
 */
package app.stomp.session;

import io.reactivex.functions.Consumer;

public final class ErrorRethrower<T> implements Consumer {
  public static final ErrorRethrower INSTANCE = new ErrorRethrower<>();

  @Override
  public final void accept(Object throwable) {
    throw sneakyThrow((Throwable) throwable);
  }

  // rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
