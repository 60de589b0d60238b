/*
 * RxJava predicate that negates a Boolean: the shared instances ZERO and ONE run the same logic,
 * so test returns true when the value is false. A null value fails the Kotlin null check, and a
 * kind other than 0 or 1 throws NullPointerException.
 */
package unnamed;

import io.reactivex.functions.Predicate;

public final class BooleanNotPredicate<T> implements Predicate<T> {

  public static final BooleanNotPredicate<Boolean> ZERO = new BooleanNotPredicate<>(0);
  public static final BooleanNotPredicate<Boolean> ONE = new BooleanNotPredicate<>(1);

  public final int kind;

  public BooleanNotPredicate(int kind) {
    this.kind = kind;
  }

  @Override
  public final boolean test(Object obj) {
    switch (this.kind) {
      case 0:
        Boolean b = (Boolean) obj;
        if (b != null) {
          return !b;
        } else {
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
          throw null;
        }
      case 1:
        Boolean b2 = (Boolean) obj;
        if (b2 != null) {
          return !b2;
        } else {
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
          throw null;
        }
      default:
        throw null;
    }
  }
}
