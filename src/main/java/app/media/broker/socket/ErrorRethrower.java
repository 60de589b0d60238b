package app.media.broker.socket;

/**
 * Rethrows the received error.
 */
public final class ErrorRethrower<T, R> implements io.reactivex.functions.Function<T, R> {
    public static final ErrorRethrower INSTANCE = new ErrorRethrower<>();

    @Override
    public Object apply(Object o) {
      Throwable it = (Throwable) o;
      // Any throwable, checked or not, is thrown unchanged. Nothing is ever returned, so the
      // return type is never used.
      throw rethrow(it);
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
      throw (E) thrown;
    }
}
