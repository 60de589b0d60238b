/*
 * RxJava predicate, shared through INSTANCE, that passes only Optionals holding a value; a null
 * input throws from the Kotlin null check.
 */
package app.data.optional;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Predicate;

public final class PresentFilter<T> implements Predicate {
  public static final PresentFilter INSTANCE = new PresentFilter();

  @Override
  public boolean test(Object obj) {
    Optional<?> it = (Optional<?>) obj;
    if (it != null) {
      return it.isPresent();
    } else {
      Intrinsics.checkNotNullParameter(it, "it");
      throw null;
    }
  }
}
