/*
 * Maps an Optional to whether it holds a value, so an Optional stream becomes a Boolean stream.
 */
package app.feature.streams;

import app.data.optional.Optional;

public final class ValueUnwrapper<T, R> implements io.reactivex.functions.Function<T, R> {

  public static final ValueUnwrapper INSTANCE = new ValueUnwrapper<>();

  @SuppressWarnings("unchecked")
  @Override
  public R apply(T it) {
    if (it == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    // An empty Optional gives false and a filled one gives true. A null input throws before this
    // line.
    return (R) Boolean.valueOf(((Optional) it).isPresent());
  }
}
