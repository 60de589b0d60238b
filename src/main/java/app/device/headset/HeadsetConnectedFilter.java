/*
 * RxJava mapper from HeadsetState to Boolean: PLUGGED and PLUGGED_WITH_MIC give true, UNPLUGGED
 * gives false, and a null state throws.
 */
package app.device.headset;

/**
 * Translate state to a boolean.
 */
public final class HeadsetConnectedFilter<T, R> implements io.reactivex.functions.Function<T, R> {

  @Override public final Object apply(Object obj) {
    HeadsetState state = (HeadsetState) obj;
    if (state == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    return state != HeadsetState.UNPLUGGED;
  }

  public static final HeadsetConnectedFilter INSTANCE = new HeadsetConnectedFilter<>();
}
