package app.device.headset;

import java.util.concurrent.TimeUnit;

import q3.a.e0.e.e.v;

/**
 * Maps the SCO connection state to an empty stream when connected,
 * otherwise to a timed stream of {@code true} values.
 */
public final class ScoRetryMapper<T, R> implements q3.a.d0.j_2 {

  /**
   * Connected returns v.f.
   */
  @Override public final Object apply(Object obj) {
    Boolean scoConnected = (Boolean) obj;
    if (scoConnected == null) {
      j2.y.d.i.j("scoConnected");
      throw null;
    }
    if (scoConnected) {
      return v.f;
    }
    // When not connected, 3000 ms and a count of 5 are passed, and each value maps to true.
    return q3.a.p
        .M(3000L, TimeUnit.MILLISECONDS, q3.a.k0.a.c)
        .g0(5L)
        .O(AlwaysTrueMapper.INSTANCE);
  }

  public static final ScoRetryMapper INSTANCE = new ScoRetryMapper<>();
}
