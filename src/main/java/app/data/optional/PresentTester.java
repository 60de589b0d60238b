package app.data.optional;

import j2.y.d.i;

import q3.a.d0.k;

/**
 * Passes only Optionals that hold a value. A null argument throws.
 */
public final class PresentTester<T> implements k {
  public static final PresentTester INSTANCE = new PresentTester();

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
