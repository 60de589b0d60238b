package app.stomp.session;

import q3.a.d0.f;

/**
 * Rethrows whatever it receives unchanged, checked or not, so the error surfaces at the caller of
 * accept.
 */
public final class ErrorRethrower<T> implements f {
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
