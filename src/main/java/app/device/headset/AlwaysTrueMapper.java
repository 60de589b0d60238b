package app.device.headset;

/**
 * Maps onto {@code true}.
 */
public final class AlwaysTrueMapper<T, R> implements q3.a.d0.j_2<T, R> {

  /**
   * The Long value is ignored. Only null input throws.
   */
  @Override public final Object apply(Object obj) {
    if (((Long) obj) == null) {
      j2.y.d.i.j("it");
      throw null;
    }
    return true;
  }

  public static final AlwaysTrueMapper INSTANCE = new AlwaysTrueMapper<>();
}
