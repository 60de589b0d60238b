/*
 * RxJava mapper that turns each Long item, such as a timer tick, into false and throws on a null
 * item.
 */
package app.device.headset;

/**
 * Maps onto {@code false}.
 */
public final class AlwaysFalseMapper<T, R> implements io.reactivex.functions.Function<T, R> {

  @Override public final Object apply(Object obj) {
    if (((Long) obj) == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    return false;
  }

  public static final AlwaysFalseMapper INSTANCE = new AlwaysFalseMapper<>();
}
