package app.data;

import java.util.concurrent.Callable;

public final class CallableAdapter implements Callable {
  public final j2.y.c.a function;

  public CallableAdapter(j2.y.c.a function) {
    this.function = function;
  }

  @Override
  public final Object call() {
    // Exceptions thrown by the function reach the Callable's caller unchanged.
    return function.invoke();
  }
}
