/*
 * Kotlin one-argument function, shared through INSTANCE, that returns a boxed Boolean: true
 * exactly when its argument is not null.
 */
package app.data.optional;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NonNullPredicate extends Lambda implements Function1 {
  public static final NonNullPredicate INSTANCE = new NonNullPredicate();

  public NonNullPredicate() {
    super(1);
  }

  @Override public Object invoke(Object obj) {
    return obj != null;
  }
}
