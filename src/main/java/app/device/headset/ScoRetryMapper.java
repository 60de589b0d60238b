package app.device.headset;

import java.util.concurrent.TimeUnit;


/**
 * Maps the SCO connection state to an empty stream when connected,
 * otherwise to a timed stream of {@code true} values.
 */
public final class ScoRetryMapper<T, R> implements io.reactivex.functions.Function {

  /**
   * Connected returns Observable.empty().
   */
  @Override public final Object apply(Object obj) {
    Boolean scoConnected = (Boolean) obj;
    if (scoConnected == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "scoConnected");
      throw null;
    }
    if (scoConnected) {
      return io.reactivex.Observable.empty();
    }
    // When not connected, 3000 ms and a count of 5 are passed, and each value maps to true.
    return io.reactivex.Observable
        .interval(3000L, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.io())
        .take(5L)
        .map(AlwaysTrueMapper.INSTANCE);
  }

  public static final ScoRetryMapper INSTANCE = new ScoRetryMapper<>();
}
