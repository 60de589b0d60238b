package app.api;

/**
 * Passes {@code true} values.
 */
public final class TruthyPredicate<T> implements q3.a.d0.k {

  /**
   * Null input never passes. It ends in an exception.
   */
  @Override public final boolean test(Object obj) {
    Boolean isTruthy = (Boolean) obj;
    if (isTruthy == null) {
      j2.y.d.i.j("it");
      throw null;
    }
    return isTruthy;
  }

  public static final TruthyPredicate INSTANCE = new TruthyPredicate<>();
}
