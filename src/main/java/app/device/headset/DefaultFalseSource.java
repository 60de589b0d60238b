package app.device.headset;

public final class DefaultFalseSource<T> implements q3.a.r {
  public static final DefaultFalseSource INSTANCE = new DefaultFalseSource<>();

  /**
   * Emits a single false, used when there is no audio manager.
   */
  @Override
  public final void a(q3.a.q emitter) {
    Boolean value = Boolean.FALSE;
    ((q3.a.e0.e.e.i.a) emitter).b(value);
  }
}
