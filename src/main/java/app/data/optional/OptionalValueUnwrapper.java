package app.data.optional;

import j2.y.d.i;

import q3.a.d0.j_2;

/**
 * Unwraps through get(), so an empty Optional throws NoSuchElementException.
 */
public final class OptionalValueUnwrapper<T, R> implements j_2<T, R> {
  public static final OptionalValueUnwrapper INSTANCE = new OptionalValueUnwrapper();

  @Override
  public Object apply(Object obj) {
    Optional<?> it = (Optional<?>) obj;
    if (it != null) {
      return it.get();
    } else {
      i.j("it");
      throw null;
    }
  }
}
