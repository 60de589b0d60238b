/*
 * RxJava mapping function, shared through INSTANCE, that unwraps an Optional via get; an empty one
 * throws NoSuchElementException and a null input fails the Kotlin null check.
 */
package app.data.optional;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

public final class OptionalValueFunction<T, R> implements Function<T, R> {
  public static final OptionalValueFunction INSTANCE = new OptionalValueFunction();

  @Override
  public Object apply(Object obj) {
    Optional<?> it = (Optional<?>) obj;
    if (it != null) {
      return it.get();
    } else {
      Intrinsics.checkNotNullParameter(it, "it");
      throw null;
    }
  }
}
