/*
 * RxJava predicate, shared through INSTANCE, testing isPresent on each Optional so empty ones are
 * dropped; null input throws from the Kotlin null check.
 */
package app.data.optional;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Predicate;

public final class PresentTester<T> implements Predicate {
  public static final PresentTester INSTANCE = new PresentTester();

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
