package app.feature.streams;

import app.data.optional.Optional;

/**
 * Reduces an Optional to whether it holds a value; null input throws.
 */
public final class ValueUnwrapper<T, R> implements q3.a.d0.j_2<T, R> {

  public static final ValueUnwrapper INSTANCE = new ValueUnwrapper<>();

  @SuppressWarnings("unchecked")
  @Override
  public R apply(T it) {
    if (it == null) {
      j2.y.d.i.j("it");
      throw null;
    }
    return (R) Boolean.valueOf(((Optional) it).isPresent());
  }
}
