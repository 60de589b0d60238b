package app.device.headset;

public final class FalseSource<T> implements q3.a.r {
  public static final FalseSource INSTANCE = new FalseSource<>();

  /**
   * Emits a single false when SCO is unavailable or there is no audio manager.
   */
  @Override
  public final void a(final q3.a.q emitter) {
    Boolean value = Boolean.FALSE;
    ((q3.a.e0.e.e.i.a) emitter).b(value);
  }
}
