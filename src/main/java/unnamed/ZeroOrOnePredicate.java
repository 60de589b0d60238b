/*
 * RxJava predicate on Integer values. Kind 0 passes only the value 1 and kind 1 passes only the
 * value 0; every other number fails. A null value fails the Kotlin null check, and any other kind
 * throws NullPointerException.
 */
package unnamed;

import io.reactivex.functions.Predicate;

public final class ZeroOrOnePredicate<T> implements Predicate {

  public static final ZeroOrOnePredicate ZERO = new ZeroOrOnePredicate<>(0);
  public static final ZeroOrOnePredicate ONE = new ZeroOrOnePredicate<>(1);

  public final int kind;

  public ZeroOrOnePredicate(int kind) {
    this.kind = kind;
  }

  @Override
  public final boolean test(Object obj) {
    boolean result = false;
    switch (this.kind) {
      case 0:
        Integer value = (Integer) obj;
        if (value != null) {
          result = false;
          // The value is unboxed for the comparison. For example, 2 skips this branch, breaks out
          // of the switch and reaches the final false.
          if (value == 1) {
            result = true;
            return result;
          }
        } else {
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
          throw null;
        }
        break;
      case 1:
        value = (Integer) obj;
        result = true;
        if (value != null) {
          // Any nonzero value, such as 1, breaks to the shared false return, while 0 returns the
          // true set just above.
          if (value != 0) {
            break;
          }

          return result;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
        throw null;
      default:
        throw null;
    }

    result = false;
    return result;
  }
}
