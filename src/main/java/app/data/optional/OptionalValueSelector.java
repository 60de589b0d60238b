package app.data.optional;

import j2.y.c.l;
import j2.y.d.i;
import j2.y.d.j_2;

/**
 * Maps an Optional to its raw value, null when empty. A null Optional throws.
 */
public final class OptionalValueSelector extends j_2 implements l {
  public static final OptionalValueSelector INSTANCE = new OptionalValueSelector();

  public OptionalValueSelector() {
    super(1);
  }

  @Override public Object invoke(Object obj) {
    Optional<?> it = (Optional<?>) obj;
    if (it != null) {
      return it.value;
    } else {
      i.j("it");
      throw null;
    }
  }
}
