package app.ui.common;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lets only false values of a stream of booleans through.
 */
public final class IsFalseFilter<T> implements Predicate {
  @Override public boolean test(Object obj) {
    Boolean it = (Boolean) obj;
    // A null element throws instead of being filtered. true is dropped and false passes.
    if (it != null) {
      return !it;
    }
    Intrinsics.checkNotNullParameter(it, "it");
    throw null;
  }

  public static final IsFalseFilter instance = new IsFalseFilter();
}
