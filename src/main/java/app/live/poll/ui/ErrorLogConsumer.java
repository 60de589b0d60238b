package app.live.poll.ui;

/**
 * Error callback that takes a Throwable and does not rethrow it. A single instance is shared.
 */
public final class ErrorLogConsumer<T> implements q3.a.d0.f {
  public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer<>();

  @Override
  public void accept(Object error) {
    Throwable throwable = (Throwable) error;
    w3.a.a.a_2 logger = w3.a.a.c;
  }
}
