package app.cache;

/** Keeps the value of the first source. */
public final class FirstValueSelector<T1, T2, R> implements io.reactivex.functions.BiFunction<T1, T2, R> {
  /**
   * The second value is ignored. In SourceCallable it pairs the key with resetSignal, so a reset
   * only passes the key on.
   */
  @SuppressWarnings("unchecked")
  @Override
  public final R apply(final T1 t1, final T2 t2) {
    return (R) t1;
  }
}
