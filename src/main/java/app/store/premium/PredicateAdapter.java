package app.store.premium;

import io.reactivex.functions.BiPredicate;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin two-argument function returning a Boolean to an RxJava {@link BiPredicate}.
 */
public final class PredicateAdapter implements BiPredicate {

  /**
   * Its result must be a non-null Boolean.
   */
  public final Function2 predicate;

  public PredicateAdapter(Function2 predicate) {
    this.predicate = predicate;
  }

  @Override
  public final boolean test(Object first, Object second) {
    // A null result throws at the check below, and a non-Boolean throws ClassCastException at the
    // cast.
    Object result = predicate.invoke(first, second);
    Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    return (Boolean) result;
  }
}
