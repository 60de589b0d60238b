/*
 * RxJava mapper that turns each Long item, such as an interval tick, into true and throws on a
 * null item.
 */
package app.device.headset;

/**
 * Maps onto {@code true}.
 */
public final class AlwaysTrueMapper<T, R> implements io.reactivex.functions.Function<T, R> {

  @Override public final Object apply(Object obj) {
    if (((Long) obj) == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    return true;
  }

  public static final AlwaysTrueMapper INSTANCE = new AlwaysTrueMapper<>();
}
