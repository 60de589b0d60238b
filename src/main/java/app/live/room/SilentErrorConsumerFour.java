package app.live.room;

import q3.a.d0.f;

/**
 * Discards its argument; accept only reads a static field.
 */
public final class SilentErrorConsumerFour<T> implements f {
  public static final SilentErrorConsumerFour INSTANCE = new SilentErrorConsumerFour<>();

  @Override
  public final void accept(Object th) {
    w3.a.a.a_2 forest = w3.a.a.c;
  }
}
