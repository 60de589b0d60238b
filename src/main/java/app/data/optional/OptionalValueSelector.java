/*
 * Kotlin one-argument function, shared through INSTANCE, that reads an Optional's value field
 * directly, so an empty Optional yields null instead of throwing; only a null input throws, from
 * the Kotlin null check.
 */
package app.data.optional;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OptionalValueSelector extends Lambda implements Function1 {
  public static final OptionalValueSelector INSTANCE = new OptionalValueSelector();

  public OptionalValueSelector() {
    super(1);
  }

  @Override public Object invoke(Object obj) {
    Optional<?> it = (Optional<?>) obj;
    if (it != null) {
      return it.value;
    } else {
      Intrinsics.checkNotNullParameter(it, "it");
      throw null;
    }
  }
}
