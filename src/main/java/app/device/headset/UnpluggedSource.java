package app.device.headset;

public final class UnpluggedSource<T> implements q3.a.r {
  public static final UnpluggedSource INSTANCE = new UnpluggedSource<>();

  /**
   * Emits UNPLUGGED once, for a monitor that has no audio manager.
   */
  @Override
  public final void a(q3.a.q observable) {
    HeadsetState unplugged = HeadsetState.UNPLUGGED;
    ((q3.a.e0.e.e.i.a) observable).b(unplugged);
  }
}
