package app.live.room;

import q3.a.d0.f;

/**
 * Discards whatever it receives; accept only reads a static field.
 */
public final class SilentErrorConsumer<T> implements f {
  public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer<>();

  @Override
  public final void accept(Object it) {
    w3.a.a.a_2 forest = w3.a.a.c;
  }
}
