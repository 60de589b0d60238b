package app.device.headset;

import android.media.AudioManager;

import java.util.concurrent.TimeUnit;

/**
 * Maps connection state to either SCO connected or wait signal.
 */
public final class ScoStateMapper<T, R> implements q3.a.d0.j_2 {

  /**
   * Every branch yields Booleans.
   */
  @Override public final Object apply(Object obj) {
    Integer state = (Integer) obj;
    if (state == null) {
      j2.y.d.i.j("state");
      throw null;
    }
    // CONNECTING gets 3000 ms to settle and then maps to false.
    if (state == AudioManager.SCO_AUDIO_STATE_CONNECTING) {
      return q3.a.p
          .l0(3000L, TimeUnit.MILLISECONDS, q3.a.k0.a.b_4)
          .O(AlwaysFalseMapper.INSTANCE);
    } else {
      // Only CONNECTED gives true. DISCONNECTED, -1 and any other code give false.
      return q3.a.p
          .N(state == AudioManager.SCO_AUDIO_STATE_CONNECTED);
    }
  }

  public static final ScoStateMapper INSTANCE = new ScoStateMapper<>();
}
