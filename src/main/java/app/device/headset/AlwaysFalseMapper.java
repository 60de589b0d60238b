package app.device.headset;

/**
 * Maps onto {@code false}.
 */
public final class AlwaysFalseMapper<T, R> implements q3.a.d0.j_2<T, R> {

  /**
   * The Long value is ignored. Only null input throws.
   */
  @Override public final Object apply(Object obj) {
    if (((Long) obj) == null) {
      j2.y.d.i.j("it");
      throw null;
    }
    return false;
  }

  public static final AlwaysFalseMapper INSTANCE = new AlwaysFalseMapper<>();
}
