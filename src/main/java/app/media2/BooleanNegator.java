/*
 * Shared RxJava predicate that passes only false items by negating each Boolean.
 */
package app.media2;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanNegator<T> implements Predicate {
  public static final BooleanNegator INSTANCE = new BooleanNegator();

  @Override
  public boolean test(Object o) {
    // A non-Boolean item fails this cast, and a null one fails the check below.
    Boolean t = (Boolean) o;
    Intrinsics.checkNotNullParameter(t, "it");
    return !t;
  };
}
