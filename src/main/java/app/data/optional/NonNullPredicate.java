package app.data.optional;

import j2.y.c.l;
import j2.y.d.j_2;

/**
 * Returns Boolean true for any non-null argument, else false.
 */
public final class NonNullPredicate extends j_2 implements l {
  public static final NonNullPredicate INSTANCE = new NonNullPredicate();

  public NonNullPredicate() {
    super(1);
  }

  @Override public Object invoke(Object obj) {
    return obj != null;
  }
}
