/*
 * Maps each SCO audio state integer to a one-item Observable of Boolean, which the caller must
 * flatten.
 */
package app.device.headset;

import android.media.AudioManager;

import java.util.concurrent.TimeUnit;

/**
 * Maps connection state to either SCO connected or wait signal.
 */
public final class ScoStateMapper<T, R> implements io.reactivex.functions.Function {

  @Override public final Object apply(Object obj) {
    Integer state = (Integer) obj;
    if (state == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "state");
      throw null;
    }
    // CONNECTING emits false once, after 3000 ms, on the computation scheduler.
    if (state == AudioManager.SCO_AUDIO_STATE_CONNECTING) {
      return io.reactivex.Observable
          .timer(3000L, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.computation())
          .map(AlwaysFalseMapper.INSTANCE);
    } else {
      // Only CONNECTED gives true at once; every other value, including DISCONNECTED and the -1
      // default, gives false at once.
      return io.reactivex.Observable
          .just(state == AudioManager.SCO_AUDIO_STATE_CONNECTED);
    }
  }

  public static final ScoStateMapper INSTANCE = new ScoStateMapper<>();
}
