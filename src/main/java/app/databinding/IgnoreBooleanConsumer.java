package app.databinding;

import q3.a.d0.f;

import w3.a.a;

public final class IgnoreBooleanConsumer<T> implements f {
  public static final IgnoreBooleanConsumer INSTANCE = new IgnoreBooleanConsumer<>();

  /**
   * The value is cast to Boolean but is not used for anything else.
   */
  @Override public void accept(final Object value) {
    final Boolean ignore = (Boolean) value;
    final a.a_2 tree = a.c;
  }
}
