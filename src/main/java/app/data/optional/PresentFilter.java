package app.data.optional;

import j2.y.d.i;

import q3.a.d0.k;

/**
 * Keeps only Optionals that hold a value. A null argument throws.
 */
public final class PresentFilter<T> implements k {
  public static final PresentFilter INSTANCE = new PresentFilter();

  @Override
  public boolean test(Object obj) {
    Optional<?> it = (Optional<?>) obj;
    if (it != null) {
      return it.isPresent();
    } else {
      i.j("it");
      throw null;
    }
  }
}
