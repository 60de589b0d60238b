/*
 * RxJava predicate that passes only true values; a null item fails the Kotlin null check and
 * throws.
 */
package app.api;

/**
 * Passes {@code true} values.
 */
public final class TruthyPredicate<T> implements io.reactivex.functions.Predicate {

  @Override public final boolean test(Object obj) {
    Boolean isTruthy = (Boolean) obj;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(isTruthy, "it");
    return isTruthy;
  }

  public static final TruthyPredicate INSTANCE = new TruthyPredicate<>();
}
